/*
 * Gives span functions the maximum span of a line and the span still free on the current line.
 */
package lazygrid;

public interface LazyGridSpanScope {
    int getMaxCurrentLineSpan();

    int getMaxLineSpan();
}
