package attribute;

/**
 * Marks the value holders of the shape package (colours, radii, coordinates, sizes) as one kind of
 * shape attribute; it declares no members.
 */
public interface ShapeAttribute {
}
