package app.parser.visitor;

import overlay.OverlayController;

import tree.Node;
import tree.Visitor;

public final class VisitableNode extends Node {
    @Override
    public final void accept(Visitor visitor) {
        ((OverlayController) visitor).visit(this);
    }
}
