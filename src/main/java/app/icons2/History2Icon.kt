/*
 * Supplies a 24×24 dp outlined vector icon as an extension property on IconsOutlinedSet, built
 * once on first read and cached in a private file-level variable. The getter returns the cached
 * ImageVector when present; otherwise it runs the Builder, which records one black, even-odd
 * filled path of eight closed subpaths, stores the result and returns it. The geometry is a band
 * between radii 8 and 10 around the viewport centre (12, 12): one long arc, six short separate
 * pieces of the same band on the left and bottom, and an L-shaped bar inside.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Every read after the first returns the same ImageVector instance, because the cache field is
 * shared at file level and nothing here resets it; the non-null assertions hold because the field
 * was either just checked or just assigned.
 */
public val IconsOutlinedSet.History2: ImageVector
    get() {
        if (_History2 != null) {
            return _History2!!
        }
        // Viewport units match the default dp size, so at 24 dp one path unit is one dp; drawing
        // at another size scales every coordinate by the same factor, e.g. 48 dp doubles them.
        _History2 = Builder(name = "History2", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                // Stroke is null with width 0, so the shape comes purely from filling and the cap,
                // join and miter values have no visible effect.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = EvenOdd) {
                    // First short piece of the band, just below the centre: its inner corner
                    // (10.312, 19.822) lies about 8 units from (12, 12) and its outer corner
                    // (9.891, 21.777) about 10, matching the main arc's radii.
                    moveTo(10.312f, 19.822f)
                    curveTo(10.752f, 19.916f, 11.202f, 19.974f, 11.658f, 19.992f)
                    lineTo(12.083f, 20.0f)
                    lineTo(12.103f, 22.0f)
                    horizontalLineTo(12.001f)
                    curveTo(11.286f, 22.0f, 10.581f, 21.925f, 9.891f, 21.777f)
                    lineTo(10.311f, 19.822f)
                    horizontalLineTo(10.312f)
                    close()
                    // Piece to the lower right of the previous one, running from the inner radius
                    // at (15.532, 19.18) out to the outer radius at (16.417, 20.974).
                    moveTo(15.532f, 19.18f)
                    lineTo(16.417f, 20.974f)
                    curveTo(15.7501f, 21.3028f, 15.0483f, 21.5557f, 14.325f, 21.728f)
                    lineTo(13.862f, 19.783f)
                    curveTo(14.441f, 19.644f, 15.001f, 19.443f, 15.532f, 19.18f)
                    close()
                    moveTo(7.093f, 18.319f)
                    curveTo(7.5622f, 18.684f, 8.0707f, 18.9956f, 8.609f, 19.248f)
                    lineTo(7.759f, 21.058f)
                    curveTo(7.0865f, 20.7429f, 6.4513f, 20.3538f, 5.865f, 19.898f)
                    lineTo(7.093f, 18.318f)
                    verticalLineTo(18.319f)
                    close()
                    // Main arc: starts at the top (12, 2) on radius 10, runs clockwise along the
                    // outer edge through the right side to (18.274, 19.787), steps inward to
                    // (17.019, 18.23) on radius 8, then follows the inner edge back
                    // counter-clockwise past (12, 4) to (5.65, 7.134) at the upper left and
                    // returns outward to the start. The many short lineTo steps between curves
                    // trace the circle piecewise, so moving one point changes only that stretch of
                    // the edge.
                    moveTo(12.0f, 2.0f)
                    curveTo(12.132f, 2.0f, 12.263f, 2.003f, 12.394f, 2.008f)
                    lineTo(12.0f, 2.0f)
                    curveTo(12.167f, 2.0f, 12.334f, 2.004f, 12.5f, 2.012f)
                    lineTo(12.686f, 2.023f)
                    lineTo(12.931f, 2.043f)
                    lineTo(13.117f, 2.062f)
                    lineTo(13.351f, 2.091f)
                    lineTo(13.553f, 2.12f)
                    lineTo(13.797f, 2.161f)
                    lineTo(13.995f, 2.199f)
                    lineTo(14.208f, 2.245f)
                    curveTo(14.8919f, 2.3988f, 15.5577f, 2.6247f, 16.194f, 2.919f)
                    lineTo(16.344f, 2.991f)
                    curveTo(16.605f, 3.116f, 16.859f, 3.253f, 17.106f, 3.401f)
                    lineTo(17.512f, 3.655f)
                    lineTo(17.678f, 3.767f)
                    lineTo(17.898f, 3.924f)
                    lineTo(18.217f, 4.167f)
                    curveTo(18.687f, 4.541f, 19.124f, 4.957f, 19.52f, 5.409f)
                    lineTo(19.835f, 5.786f)
                    curveTo(19.909f, 5.879f, 19.982f, 5.974f, 20.053f, 6.07f)
                    lineTo(19.81f, 5.754f)
                    curveTo(20.1694f, 6.2027f, 20.4896f, 6.6815f, 20.767f, 7.185f)
                    lineTo(20.813f, 7.271f)
                    curveTo(21.198f, 7.986f, 21.497f, 8.752f, 21.7f, 9.558f)
                    lineTo(21.74f, 9.728f)
                    curveTo(21.77f, 9.855f, 21.797f, 9.983f, 21.822f, 10.111f)
                    lineTo(21.736f, 9.707f)
                    curveTo(21.774f, 9.871f, 21.808f, 10.035f, 21.838f, 10.201f)
                    lineTo(21.901f, 10.588f)
                    lineTo(21.957f, 11.071f)
                    lineTo(21.971f, 11.235f)
                    lineTo(21.988f, 11.504f)
                    curveTo(22.0243f, 12.2501f, 21.9781f, 12.998f, 21.85f, 13.734f)
                    lineTo(21.767f, 14.154f)
                    curveTo(21.727f, 14.335f, 21.683f, 14.514f, 21.633f, 14.692f)
                    lineTo(21.519f, 15.072f)
                    lineTo(21.389f, 15.449f)
                    lineTo(21.207f, 15.909f)
                    curveTo(20.8577f, 16.7312f, 20.3996f, 17.5028f, 19.845f, 18.203f)
                    lineTo(19.874f, 18.166f)
                    curveTo(19.776f, 18.29f, 19.675f, 18.412f, 19.572f, 18.532f)
                    lineTo(19.45f, 18.672f)
                    lineTo(19.277f, 18.859f)
                    curveTo(19.153f, 18.991f, 19.025f, 19.119f, 18.894f, 19.244f)
                    lineTo(18.521f, 19.581f)
                    lineTo(18.274f, 19.787f)
                    // Inward step that ends the outer edge; the gap between here and the piece
                    // starting at (15.532, 19.18) keeps the arc and the short pieces from
                    // touching.
                    lineTo(17.019f, 18.23f)
                    lineTo(17.383f, 17.918f)
                    lineTo(17.539f, 17.773f)
                    curveTo(18.1948f, 17.1431f, 18.7391f, 16.4067f, 19.149f, 15.595f)
                    lineTo(19.241f, 15.407f)
                    lineTo(19.356f, 15.15f)
                    lineTo(19.476f, 14.853f)
                    lineTo(19.61f, 14.475f)
                    lineTo(19.653f, 14.337f)
                    lineTo(19.707f, 14.155f)
                    curveTo(19.747f, 14.013f, 19.782f, 13.87f, 19.814f, 13.725f)
                    lineTo(19.87f, 13.445f)
                    curveTo(19.934f, 13.091f, 19.975f, 12.731f, 19.992f, 12.366f)
                    lineTo(20.0f, 11.93f)
                    lineTo(19.99f, 11.581f)
                    lineTo(19.957f, 11.165f)
                    lineTo(19.937f, 10.992f)
                    lineTo(19.914f, 10.821f)
                    lineTo(19.884f, 10.631f)
                    lineTo(19.849f, 10.444f)
                    curveTo(19.7135f, 9.7573f, 19.4879f, 9.0915f, 19.178f, 8.464f)
                    lineTo(19.038f, 8.192f)
                    lineTo(19.015f, 8.151f)
                    curveTo(18.8349f, 7.823f, 18.6317f, 7.5082f, 18.407f, 7.209f)
                    lineTo(18.201f, 6.945f)
                    curveTo(17.826f, 6.485f, 17.401f, 6.068f, 16.934f, 5.702f)
                    lineTo(16.703f, 5.528f)
                    lineTo(16.425f, 5.334f)
                    lineTo(16.13f, 5.147f)
                    lineTo(15.75f, 4.931f)
                    lineTo(15.656f, 4.882f)
                    lineTo(15.75f, 4.932f)
                    curveTo(15.1075f, 4.5901f, 14.4211f, 4.338f, 13.71f, 4.183f)
                    lineTo(13.399f, 4.122f)
                    lineTo(13.153f, 4.082f)
                    lineTo(12.85f, 4.045f)
                    lineTo(12.69f, 4.029f)
                    lineTo(12.503f, 4.016f)
                    lineTo(12.313f, 4.006f)
                    lineTo(12.0f, 4.0f)
                    // The inner edge passes the top at (12, 4), exactly 8 units above the centre,
                    // and continues toward the upper left.
                    curveTo(11.194f, 4.0f, 10.407f, 4.12f, 9.66f, 4.347f)
                    lineTo(9.389f, 4.436f)
                    lineTo(9.119f, 4.534f)
                    lineTo(8.82f, 4.657f)
                    curveTo(8.0023f, 5.0107f, 7.2499f, 5.4991f, 6.594f, 6.102f)
                    lineTo(6.427f, 6.261f)
                    lineTo(6.217f, 6.471f)
                    curveTo(6.0163f, 6.6817f, 5.827f, 6.9031f, 5.65f, 7.134f)
                    // Outward step at the upper-left end of the arc, from radius 8 at (5.65,
                    // 7.134) to radius 10 at (4.063, 5.916); the outer edge then climbs back to
                    // (12, 2).
                    lineTo(4.063f, 5.916f)
                    curveTo(4.2709f, 5.6452f, 4.4926f, 5.3852f, 4.727f, 5.137f)
                    lineTo(4.997f, 4.862f)
                    lineTo(5.285f, 4.589f)
                    lineTo(5.606f, 4.311f)
                    curveTo(6.0666f, 3.9273f, 6.561f, 3.5859f, 7.083f, 3.291f)
                    lineTo(7.477f, 3.079f)
                    lineTo(7.556f, 3.039f)
                    curveTo(7.643f, 2.996f, 7.731f, 2.954f, 7.82f, 2.913f)
                    lineTo(7.477f, 3.079f)
                    curveTo(7.617f, 3.009f, 7.757f, 2.941f, 7.898f, 2.877f)
                    lineTo(8.358f, 2.684f)
                    lineTo(8.76f, 2.537f)
                    lineTo(8.926f, 2.482f)
                    lineTo(9.159f, 2.41f)
                    lineTo(9.319f, 2.364f)
                    lineTo(9.56f, 2.3f)
                    curveTo(10.137f, 2.156f, 10.73f, 2.062f, 11.334f, 2.022f)
                    lineTo(11.79f, 2.002f)
                    lineTo(12.0f, 2.0f)
                    close()
                    // Lower-left piece of the band, lying between the piece at (7.093, 18.319) and
                    // the one near the centre's horizontal.
                    moveTo(4.838f, 15.568f)
                    curveTo(5.1036f, 16.1f, 5.4276f, 16.6007f, 5.804f, 17.061f)
                    lineTo(4.256f, 18.327f)
                    curveTo(3.7853f, 17.7521f, 3.3802f, 17.1266f, 3.048f, 16.462f)
                    lineTo(4.838f, 15.568f)
                    close()
                    // Left piece near the horizontal through the centre: (4.0, 12.152) is 8 units
                    // from (12, 12) and (2.001, 12.19) about 10.
                    moveTo(4.0f, 12.152f)
                    curveTo(4.012f, 12.752f, 4.089f, 13.342f, 4.23f, 13.916f)
                    lineTo(2.287f, 14.393f)
                    curveTo(2.1102f, 13.6716f, 2.0143f, 12.9327f, 2.001f, 12.19f)
                    lineTo(4.001f, 12.152f)
                    horizontalLineTo(4.0f)
                    close()
                    // L-shaped bar 2 units thick: a vertical stroke over x 11 to 13 from y 8 down
                    // to 14, joined to a horizontal stroke over y 12 to 14 reaching x 16; its
                    // farthest corner (16, 14) is about 4.5 units from the centre, well inside the
                    // inner radius.
                    moveTo(13.0f, 8.0f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(16.0f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(8.0f)
                    horizontalLineTo(13.0f)
                    close()
                    // Upper-left piece, the last subpath; it sits below the arc's end at (5.65,
                    // 7.134), leaving a gap between them.
                    moveTo(2.907f, 7.832f)
                    lineTo(4.725f, 8.667f)
                    curveTo(4.4771f, 9.2067f, 4.2906f, 9.7726f, 4.169f, 10.354f)
                    lineTo(2.212f, 9.944f)
                    curveTo(2.364f, 9.214f, 2.598f, 8.507f, 2.907f, 7.832f)
                    close()
                }
            }
        }
        .build()
        // Reached only after the assignment above, so the field is non-null here.
        return _History2!!
    }

/**
 * Cache backing the getter: null until the first read, then holding the built icon.
 */
private var _History2: ImageVector? = null
