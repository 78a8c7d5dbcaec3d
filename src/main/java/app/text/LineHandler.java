/*
 * Acts as a Kotlin one-argument function returning Unit, applying the one kind of handling fixed
 * at construction to every line it is given. lines and text are held by reference, so every call
 * changes the caller's own list and buffer.
 */
package app.text;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles each line of a log file as LogFileManager reads it, chosen by kind: 5 collects every line
 * into the list and the text; 4 keeps in the text only the lines the list does not hold (the ones
 * written after the list was read), taking each listed line off the list once.
 */
public final class LineHandler implements Function1<String, Unit> {
    public final List<String> lines;
    public final int kind;
    public final StringBuilder text;

    public LineHandler(List<String> lines, int kind, StringBuilder text) {
        this.lines = lines;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Unit invoke(String line) {
        switch (kind) {
            case 4:
                // remove takes out only the first equal entry, so with list [a, a] and lines a, a,
                // a, the first two are skipped and the text ends as "a\n".
                if (!lines.remove(line)) {
                    text.append(line).append('\n');
                }
                break;
            case 5:
                lines.add(line);
                text.append(line).append('\n');
                break;
            default:
                // Any kind other than 4 or 5 fails on the first line handled, not at construction.
                throw new IllegalStateException("Unknown line handler kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
