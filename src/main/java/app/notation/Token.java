/*
 * Immutable pairing of a token's text with its integer position.
 */
package app.notation;

/**
 * Token text and its position.
 */
public final class Token {
    private final String text;
    private final int position;

    public Token(String string, int pos) {
        this.text = string;
        position = pos;
    }

    public final int getPosition() {
        return position;
    }

    public final String getText() {
        return text;
    }
}
