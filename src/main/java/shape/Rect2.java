package shape;

import attribute.ShapeAttribute;

/**
 * Mutable ShapeAttribute holding an int rectstart and rectend. Nothing requires start to be at
 * most end.
 */
public class Rect2 implements ShapeAttribute {

	public int rectstart;

	public int rectend;

	public int getRectEnd() {
		return rectend;
	}

	public int getRectStart() {
		return rectstart;
	}

	public void setRectEnd(int rectend) {
		this.rectend = rectend;
	}

	public void setRectStart(int rectstart) {
		this.rectstart = rectstart;
	}
}
