/*
 * A markdown node whose accept casts the visitor to MarkwonVisitor, so any other visitor type
 * fails with ClassCastException.
 */
package app.parser.visitor;

import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Visitor;

public final class VisitableNode extends CustomNode {
    @Override
    public final void accept(Visitor visitor) {
        ((MarkwonVisitor) visitor).visit(this);
    }
}
