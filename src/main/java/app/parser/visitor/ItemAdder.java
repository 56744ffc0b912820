package app.parser.visitor;

import items.Item;
import plugin.Plugin;
import registry.Registry;

public final class ItemAdder implements Registry.Contributor, Plugin {
    @Override
    public final void visit(Registry.Builder builder) {
        builder.items.add(new Item());
    }
}
