package theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Each colour is built once, at class initialisation, by one ColorKt.Color call. The field and its
 * getter return that same long.
 */
public final class ColorPalette {
    /**
     * The literals need the L suffix because they exceed Integer.MAX_VALUE. For example,
     * 4294967295 is 2147483648 above 2147483647, so without the suffix it would not compile.
     */
    public static final long white = ColorKt.Color(4294967295L);
    public static final long gray50 = ColorKt.Color(4294375158L);
    public static final long gray100 = ColorKt.Color(4293848814L);
    public static final long gray200 = ColorKt.Color(4293059298L);
    public static final long gray300 = ColorKt.Color(4291546059L);
    public static final long gray400 = ColorKt.Color(4289703855L);
    public static final long gray500 = ColorKt.Color(4285887861L);
    public static final long gray600 = ColorKt.Color(4283716692L);
    public static final long gray700 = ColorKt.Color(4281545523L);
    /**
     * Gray is the only family with an 800 step. The other families go from 700 straight to 900.
     */
    public static final long gray800 = ColorKt.Color(4280229663L);
    public static final long gray900 = ColorKt.Color(4279505940L);
    public static final long black = ColorKt.Color(4278190080L);
    public static final long orange50 = ColorKt.Color(4294963433L);
    public static final long orange100 = ColorKt.Color(4294956482L);
    public static final long orange200 = ColorKt.Color(4294945930L);
    public static final long orange300 = ColorKt.Color(4294937697L);
    public static final long orange400 = ColorKt.Color(4294930752L);
    public static final long orange500 = ColorKt.Color(4293221422L);
    public static final long orange600 = ColorKt.Color(4289085985L);
    public static final long orange700 = ColorKt.Color(4284885524L);
    public static final long orange900 = ColorKt.Color(4282527272L);
    public static final long blue50 = ColorKt.Color(4293850110L);
    public static final long blue100 = ColorKt.Color(4292141820L);
    public static final long blue200 = ColorKt.Color(4288724984L);
    public static final long blue300 = ColorKt.Color(4284191221L);
    public static final long blue400 = ColorKt.Color(4280774385L);
    public static final long blue500 = ColorKt.Color(4280177847L);
    public static final long blue600 = ColorKt.Color(4279714449L);
    public static final long blue700 = ColorKt.Color(4279513446L);
    public static final long blue900 = ColorKt.Color(4280692544L);
    public static final long green50 = ColorKt.Color(4293325549L);
    public static final long green100 = ColorKt.Color(4289584841L);
    public static final long green200 = ColorKt.Color(4284928414L);
    public static final long green300 = ColorKt.Color(4278632807L);
    public static final long green400 = ColorKt.Color(4278487112L);
    public static final long green500 = ColorKt.Color(4278415420L);
    public static final long green600 = ColorKt.Color(4278409263L);
    public static final long green700 = ColorKt.Color(4279256621L);
    public static final long green900 = ColorKt.Color(4280562476L);
    public static final long yellow50 = ColorKt.Color(4294966000L);
    public static final long yellow100 = ColorKt.Color(4294963929L);
    public static final long yellow200 = ColorKt.Color(4294960044L);
    public static final long yellow300 = ColorKt.Color(4294954864L);
    public static final long yellow400 = ColorKt.Color(4294950979L);
    public static final long yellow500 = ColorKt.Color(4293172757L);
    public static final long yellow600 = ColorKt.Color(4288245504L);
    public static final long yellow700 = ColorKt.Color(4284960027L);
    public static final long yellow900 = ColorKt.Color(4281544228L);
    public static final long red50 = ColorKt.Color(4294963181L);
    public static final long red100 = ColorKt.Color(4294891474L);
    public static final long red200 = ColorKt.Color(4294023566L);
    public static final long red300 = ColorKt.Color(4293418058L);
    public static final long red400 = ColorKt.Color(4292942080L);
    public static final long red500 = ColorKt.Color(4289401600L);
    public static final long red600 = ColorKt.Color(4287041280L);
    public static final long red700 = ColorKt.Color(4284090880L);
    public static final long red900 = ColorKt.Color(4282394918L);

    /**
     * Getters and public fields both exist, so callers may use either and get identical values.
     */
    public static final long getBlack() {
        return black;
    }

    public static final long getBlue100() {
        return blue100;
    }

    public static final long getBlue200() {
        return blue200;
    }

    public static final long getBlue300() {
        return blue300;
    }

    public static final long getBlue400() {
        return blue400;
    }

    /**
     * getBlue50 comes after getBlue400 because the getters are sorted as text, not by shade. Every
     * family follows this order.
     */
    public static final long getBlue50() {
        return blue50;
    }

    public static final long getBlue500() {
        return blue500;
    }

    public static final long getBlue600() {
        return blue600;
    }

    public static final long getBlue700() {
        return blue700;
    }

    public static final long getBlue900() {
        return blue900;
    }

    public static final long getGray100() {
        return gray100;
    }

    public static final long getGray200() {
        return gray200;
    }

    public static final long getGray300() {
        return gray300;
    }

    public static final long getGray400() {
        return gray400;
    }

    public static final long getGray50() {
        return gray50;
    }

    public static final long getGray500() {
        return gray500;
    }

    public static final long getGray600() {
        return gray600;
    }

    public static final long getGray700() {
        return gray700;
    }

    public static final long getGray800() {
        return gray800;
    }

    public static final long getGray900() {
        return gray900;
    }

    public static final long getGreen100() {
        return green100;
    }

    public static final long getGreen200() {
        return green200;
    }

    public static final long getGreen300() {
        return green300;
    }

    public static final long getGreen400() {
        return green400;
    }

    public static final long getGreen50() {
        return green50;
    }

    public static final long getGreen500() {
        return green500;
    }

    public static final long getGreen600() {
        return green600;
    }

    public static final long getGreen700() {
        return green700;
    }

    public static final long getGreen900() {
        return green900;
    }

    public static final long getOrange100() {
        return orange100;
    }

    public static final long getOrange200() {
        return orange200;
    }

    public static final long getOrange300() {
        return orange300;
    }

    public static final long getOrange400() {
        return orange400;
    }

    public static final long getOrange50() {
        return orange50;
    }

    public static final long getOrange500() {
        return orange500;
    }

    public static final long getOrange600() {
        return orange600;
    }

    public static final long getOrange700() {
        return orange700;
    }

    public static final long getOrange900() {
        return orange900;
    }

    public static final long getRed100() {
        return red100;
    }

    public static final long getRed200() {
        return red200;
    }

    public static final long getRed300() {
        return red300;
    }

    public static final long getRed400() {
        return red400;
    }

    public static final long getRed50() {
        return red50;
    }

    public static final long getRed500() {
        return red500;
    }

    public static final long getRed600() {
        return red600;
    }

    public static final long getRed700() {
        return red700;
    }

    public static final long getRed900() {
        return red900;
    }

    public static final long getWhite() {
        return white;
    }

    public static final long getYellow100() {
        return yellow100;
    }

    public static final long getYellow200() {
        return yellow200;
    }

    public static final long getYellow300() {
        return yellow300;
    }

    public static final long getYellow400() {
        return yellow400;
    }

    public static final long getYellow50() {
        return yellow50;
    }

    public static final long getYellow500() {
        return yellow500;
    }

    public static final long getYellow600() {
        return yellow600;
    }

    public static final long getYellow700() {
        return yellow700;
    }

    public static final long getYellow900() {
        return yellow900;
    }
}
