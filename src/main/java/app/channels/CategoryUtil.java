/*
 * Decides which categories the search list skips by delegating to ChannelGroupUtil.isAllGroup, so
 * both places share one test for the leading group.
 */
package app.channels;

import app.playlist.model.Category;

/**
 * The category test the search list uses: the leading "all" (favourites) group is left out of the
 * search, since its channels are already in the other categories (ChannelGroupUtil.isAllGroup).
 */
public final class CategoryUtil {

    private CategoryUtil() {
    }

    /**
     * True for the category that ChannelGroupUtil.isAllGroup treats as the all group, so the
     * search skips it and does not show its channels twice.
     */
    public static boolean isExcluded(Category category) {
        return ChannelGroupUtil.isAllGroup(category);
    }
}
