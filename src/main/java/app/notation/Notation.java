/*
 * Value type for a character, a character-set string and an optional flag; equals, hashCode and
 * toString all use these three fields.
 */
package app.notation;

import java.util.Objects;

/**
 * Notation entry: character, character set and optional flag.
 */
public final class Notation {
    private char character;
    private String characterSet;
    private boolean optional;

    public final boolean isOptional() {
        return optional;
    }

    public final char getCharacter() {
        return character;
    }

    public final String getCharacterSet() {
        return characterSet;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Notation)) {
            return false;
        }
        Notation casted = (Notation)other;
        // Objects.equals treats two null character sets as equal.
        return character == casted.character
            && Objects.equals(characterSet, casted.characterSet)
            && optional == casted.optional;
    }

    @Override
    public int hashCode() {
        // Fields are combined with multiplier 31 and a null set counts as 0, so equal objects hash
        // equally: 'a' (97), a null set and optional true give 31*(31*97+0)+1 = 93218.
        return 31 * (31 * character + (characterSet != null ? characterSet.hashCode() : 0)) + (optional ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Notation(character=" + character + ", characterSet=" + characterSet + ", isOptional=" + optional + ")";
    }
}
