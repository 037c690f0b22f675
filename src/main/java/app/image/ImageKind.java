/*
 * Decoded forms in which GlideImage can request an image, through its imageKind argument.
 */
package app.image;

public enum ImageKind {
   DRAWABLE,
   BITMAP,
   GIF
}
