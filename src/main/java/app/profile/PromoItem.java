package app.profile;

import java.util.List;

import taxi.tap30.passenger.datastore.Paragraph;

/**
 * Read-only description of a promotion: a title, an image URL and text paragraphs.
 */
public interface PromoItem {
    String getImageUrl();

    List<Paragraph> getParagraphs();

    String getTitle();
}
