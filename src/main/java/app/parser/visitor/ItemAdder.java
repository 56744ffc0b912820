/*
 * Adds a commonmark parser extension whose extend registers a new ThematicBreakParser factory as a
 * custom block parser on the builder.
 */
package app.parser.visitor;

import org.commonmark.internal.ThematicBreakParser.Factory;
import org.commonmark.Extension;
import org.commonmark.parser.Parser;

public final class ItemAdder implements Parser.ParserExtension, Extension {
    @Override
    public final void extend(Parser.Builder builder) {
        builder.customBlockParserFactory(new Factory());
    }
}
