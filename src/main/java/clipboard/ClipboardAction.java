/*
 * Lists four clipboard actions; each has an integer id that also serves as its sort order and maps
 * to a stock Android title string.
 */
package clipboard;

import kotlin.NoWhenBranchMatchedException;

public enum ClipboardAction {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3);

    private final int id;
    private final int order;

    private ClipboardAction(int id) {
        this.id = id;
        // Order always equals id, so Copy (0) sorts first and SelectAll (3) last.
        this.order = id;
    }

    public final int getId() {
        return this.id;
    }

    public final int getOrder() {
        return this.order;
    }

    /**
     * Each of the four constants has its own case; the default branch throws instead of returning
     * an unset value.
     */
    public final int getTitleResource() {
        int i;
        switch (this) {
            case Copy:
                i = android.R.string.copy;
                break;
            case Paste:
                i = android.R.string.paste;
                break;
            case Cut:
                i = android.R.string.cut;
                break;
            case SelectAll:
                i = android.R.string.selectAll;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return i;
    }
}
