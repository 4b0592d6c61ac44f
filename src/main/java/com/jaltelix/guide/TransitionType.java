package com.jaltelix.guide;

/**
 * How a page's content comes on screen when the page opens.
 */
public enum TransitionType {
    /** The content shows at once, with no animation. */
    NONE
}
