package app.galrotix.paragraph;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.style.TextAlign;

/**
 * Pairs a Compose horizontal alignment with its matching TextAlign, which is exposed as a raw int
 * value.
 */
public interface AlignmentProvider {
  Alignment.Horizontal getHorizontalAlignment();
  int getTextAlign_e0LSkKk();

  final class CenterAlignment implements AlignmentProvider {
    public static final CenterAlignment INSTANCE = new CenterAlignment();
    @Override public Alignment.Horizontal getHorizontalAlignment() {
      return Alignment.Companion.getCenterHorizontally();
    }

    @Override public int getTextAlign_e0LSkKk() {
      return TextAlign.Companion.getCenter_e0LSkKk();
    }
  }
}
