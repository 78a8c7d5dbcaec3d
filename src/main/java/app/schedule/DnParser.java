/*
 * Parses the RFC 2253 string form of an X500Principal with a cursor, pos, that moves over chars.
 * readAttributeType skips spaces, reads a type up to '=' and leaves pos on the first character of
 * the value. readValueChar decodes a backslash escape, and readHexByte supplies its hex pairs.
 * Every parsing method advances the shared pos and keyBegin, keyEnd fields, so calls must follow
 * the order of the DN text.
 */
package app.schedule;

import javax.security.auth.x500.X500Principal;

public final class DnParser {
    public int pos;
    /**
     * The constructor does not set this array; it has to be assigned before any parsing method
     * runs.
     */
    public char[] chars;
    public int keyBegin;
    public int keyEnd;
    public int valueBegin;
    public final String dn;
    public final int length;

    public DnParser(X500Principal principal) {
        this.dn = principal.getName("RFC2253");
        this.length = this.dn.length();
    }

    // Decodes the two hex digits at start and start + 1 into one byte value.
    public final int readHexByte(int start) {
        int b;
        if (start + 1 >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        char c1 = this.chars[start];
        if (c1 >= '0' && c1 <= '9') {
            b = c1 - 48;
        } else if (c1 >= 'a' && c1 <= 'f') {
            // 'a' minus 87 gives 10, as 'A' minus 55 and '0' minus 48 give 10 and 0; so "4F" gives
            // 4 shifted by four, 64, plus 15, which is 79.
            b = c1 - 87;
        } else if (c1 >= 'A' && c1 <= 'F') {
            b = c1 - 55;
        } else {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        b <<= 4;
        char c2 = this.chars[start + 1];
        if (c2 >= '0' && c2 <= '9') {
            b += c2 - 48;
        } else if (c2 >= 'a' && c2 <= 'f') {
            b += c2 - 87;
        } else if (c2 >= 'A' && c2 <= 'F') {
            b += c2 - 55;
        } else {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        return b;
    }

    // Reads the character after a backslash: either a special character or a hex-escaped UTF-8 sequence.
    public final char readValueChar() {
        this.pos++;
        if (this.pos == this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        char c = this.chars[this.pos];
        // On entry pos points at the backslash, so this is the character it escapes.
        switch (c) {
            case ' ':
            case '\"':
            case '#':
            case '%':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
            case '\\':
            case '_':
                return c;
            default:
                // After this increment pos rests on the second hex digit of the pair.
                int b = readHexByte(this.pos);
                this.pos++;
                if (b < 128) {
                    return (char) b;
                }
                // Bytes 0x80 to 0xBF are continuation bytes and above 0xF7 no lead byte exists, so
                // both give '?'.
                if (b < 192 || b > 247) {
                    return '?';
                }
                int count;
                // Lead bytes up to 0xDF start two-byte sequences, up to 0xEF three-byte ones, and
                // the rest four-byte ones; the mask keeps the payload bits.
                if (b <= 223) {
                    b &= 31;
                    count = 1;
                } else if (b <= 239) {
                    b &= 15;
                    count = 2;
                } else {
                    b &= 7;
                    count = 3;
                }
                for (int i = 0; i < count; ++i) {
                    this.pos++;
                    // Each continuation byte must be its own backslash-hex pair, or decoding stops
                    // with '?'.
                    if (this.pos == this.length || this.chars[this.pos] != '\\') {
                        return '?';
                    }
                    this.pos++;
                    int v = readHexByte(this.pos);
                    this.pos++;
                    // Continuation bytes must have top bits 10; for "\C3\A9", 3 shifted by six
                    // plus 41 gives 233, the character é.
                    if ((v & 0xc0) != 128) {
                        return '?';
                    }
                    b = (b << 6) + (v & 63);
                }
                return (char) b;
        }
    }

    /**
     * Returns null when only spaces remain, otherwise the attribute type with pos left at the
     * start of its value.
     */
    public final String readAttributeType() {
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        if (this.pos == this.length) {
            return null;
        }
        // The type runs from here until a '=' or a space.
        this.keyBegin = this.pos;
        char c;
        do {
            this.pos++;
            if (this.pos >= this.length) {
                break;
            }
            c = this.chars[this.pos];
            if (c == '=') {
                break;
            }
        } while (c != ' ');
        if (this.pos >= this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        this.keyEnd = this.pos;
        // A space after the type is allowed only if spaces then lead to '='.
        if (this.chars[this.pos] == ' ') {
            while (this.pos < this.length && this.chars[this.pos] == ' ') {
                this.pos++;
            }
            if (this.chars[this.pos] != '=' || this.pos == this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.dn);
            }
        }
        // Steps over '=' and the spaces after it.
        this.pos++;
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        // Strips an "OID." prefix from the attribute type.
        if (this.keyEnd - this.keyBegin > 4 && this.chars[this.keyBegin + 3] == '.' && (this.chars[this.keyBegin] == 'O' || this.chars[this.keyBegin] == 'o') && (this.chars[this.keyBegin + 1] == 'I' || this.chars[this.keyBegin + 1] == 'i') && (this.chars[this.keyBegin + 2] == 'D' || this.chars[this.keyBegin + 2] == 'd')) {
            this.keyBegin += 4;
        }
        return new String(this.chars, this.keyBegin, this.keyEnd - this.keyBegin);
    }
}
