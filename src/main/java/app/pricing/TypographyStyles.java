/*
 * Pairs a currency text style with a digits text style, with one stateless singleton per pairing;
 * each class name lists the currency style first and the digits style second. Each getter opens a
 * replaceable Compose group, obtains its style, closes the group and returns, so it must be called
 * during composition with a live Composer. Four of the five pairs read both styles from AppTheme
 * typography on every call and never cache them.
 */
package app.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import app.theme.AppTheme;

/**
 * Every implementation below ignores $changed and uses the Composer only to open and close one
 * group per call.
 */
public interface TypographyStyles {
    TextStyle getCurrencyTextStyle(Composer $composer, int $changed);

    TextStyle getDigitsTextStyle(Composer $composer, int $changed);

    /**
     * Body scale: extra-small for the currency, small for the digits.
     */
    final class BodyXSmallBodySmall implements TypographyStyles {
        public static final int $stable = 0;
        public static final BodyXSmallBodySmall INSTANCE = new BodyXSmallBodySmall();

        @Override
        public TextStyle getCurrencyTextStyle(Composer $composer, int $changed) {
            // Start and end must stay paired around the read; the literal identifies this group to
            // the composer, and every getter here uses its own distinct value.
            $composer.startReplaceableGroup(512426308);
            // Looked up on each call with the current Composer rather than stored, so no pair
            // keeps an earlier style.
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getBody().getXSmall();
            $composer.endReplaceableGroup();
            return textStyle;
        }

        @Override
        public TextStyle getDigitsTextStyle(Composer $composer, int $changed) {
            $composer.startReplaceableGroup(81319961);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getBody().getSmall();
            $composer.endReplaceableGroup();
            return textStyle;
        }
    }

    /**
     * The only pair whose digits style is not read from AppTheme; its currency style is headline
     * medium.
     */
    final class HeadlineMediumCustomDigits implements TypographyStyles {
        public static final int $stable = 0;
        public static final HeadlineMediumCustomDigits INSTANCE = new HeadlineMediumCustomDigits();

        @Override
        public TextStyle getCurrencyTextStyle(Composer $composer, int $changed) {
            $composer.startReplaceableGroup(-114996698);
            // Headline medium here is the same style that LabelMediumHeadlineMedium uses for its
            // digits.
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getHeadline().getMedium();
            $composer.endReplaceableGroup();
            return textStyle;
        }

        /**
         * The digit style is a fixed one. Changes to the theme typography never reach it.
         */
        @Override
        public TextStyle getDigitsTextStyle(Composer $composer, int $changed) {
            // The group is opened even though this body makes no composer call between start and
            // end, which keeps the same shape as every other getter.
            $composer.startReplaceableGroup(-1429607109);
            // 32sp, weight 600; all other attributes left at their defaults
            TextStyle textStyle = PriceKt.getCustomDigitsTextStyle();
            $composer.endReplaceableGroup();
            return textStyle;
        }
    }

    /**
     * Label medium for the currency, headline medium for the digits.
     */
    final class LabelMediumHeadlineMedium implements TypographyStyles {
        public static final int $stable = 0;
        public static final LabelMediumHeadlineMedium INSTANCE = new LabelMediumHeadlineMedium();

        @Override
        public TextStyle getCurrencyTextStyle(Composer $composer, int $changed) {
            $composer.startReplaceableGroup(462157134);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getLabel().getMedium();
            $composer.endReplaceableGroup();
            return textStyle;
        }

        @Override
        public TextStyle getDigitsTextStyle(Composer $composer, int $changed) {
            $composer.startReplaceableGroup(-17237735);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getHeadline().getMedium();
            $composer.endReplaceableGroup();
            return textStyle;
        }
    }

    /**
     * One step smaller than LabelMediumHeadlineMedium on both sides: label small for the currency,
     * headline small for the digits.
     */
    final class LabelSmallHeadlineSmall implements TypographyStyles {
        public static final int $stable = 0;
        public static final LabelSmallHeadlineSmall INSTANCE = new LabelSmallHeadlineSmall();

        @Override
        public TextStyle getCurrencyTextStyle(Composer $composer, int $changed) {
            $composer.startReplaceableGroup(1694591740);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getLabel().getSmall();
            $composer.endReplaceableGroup();
            return textStyle;
        }

        @Override
        public TextStyle getDigitsTextStyle(Composer $composer, int $changed) {
            $composer.startReplaceableGroup(-281747311);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getHeadline().getSmall();
            $composer.endReplaceableGroup();
            return textStyle;
        }
    }

    /**
     * Both styles come from the label scale, small for the currency and medium for the digits, so
     * the digits stay one size larger.
     */
    final class LabelSmallLabelMedium implements TypographyStyles {
        public static final int $stable = 0;
        public static final LabelSmallLabelMedium INSTANCE = new LabelSmallLabelMedium();

        @Override
        public TextStyle getCurrencyTextStyle(Composer $composer, int $changed) {
            $composer.startReplaceableGroup(-1925454590);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getLabel().getSmall();
            $composer.endReplaceableGroup();
            return textStyle;
        }

        @Override
        public TextStyle getDigitsTextStyle(Composer $composer, int $changed) {
            $composer.startReplaceableGroup(1890117837);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getLabel().getMedium();
            $composer.endReplaceableGroup();
            return textStyle;
        }
    }
}
