package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds no variables, so the dirty flag only records that a pass is pending.
 */
public final class ControlsBindingImpl extends ControlsBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Maps view ids to binding slots 1 to 18.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131361904, 1);
        VIEWS_WITH_IDS.put(2131362133, 2);
        VIEWS_WITH_IDS.put(2131361916, 3);
        VIEWS_WITH_IDS.put(2131361910, 4);
        VIEWS_WITH_IDS.put(2131361912, 5);
        VIEWS_WITH_IDS.put(2131362037, 6);
        VIEWS_WITH_IDS.put(2131362036, 7);
        VIEWS_WITH_IDS.put(2131361905, 8);
        VIEWS_WITH_IDS.put(2131361909, 9);
        VIEWS_WITH_IDS.put(2131362364, 10);
        VIEWS_WITH_IDS.put(2131362458, 11);
        VIEWS_WITH_IDS.put(2131362312, 12);
        VIEWS_WITH_IDS.put(2131361908, 13);
        VIEWS_WITH_IDS.put(2131362135, 14);
        VIEWS_WITH_IDS.put(2131362040, 15);
        VIEWS_WITH_IDS.put(2131362043, 16);
        VIEWS_WITH_IDS.put(2131362021, 17);
        VIEWS_WITH_IDS.put(2131362306, 18);
    }

    /** The mapper's name for the same table (DataBinderMapperImpl reads it under this name). */
    public static final SparseIntArray viewsWithIds = VIEWS_WITH_IDS;

    public long mDirtyFlags;

    /**
     * The mark DataBinderMapperImpl sets (-1L: every expression pending) right after building the
     * binding; it counts as pending until the next pass, like mDirtyFlags.
     */
    public long dirtyFlags;

    /**
     * Passes every view straight through in the same order, so ControlsBinding's ordering rules
     * apply here too.
     */
    public ControlsBindingImpl(Object bindingComponent, View root, ImageButton imageButton1,
                               ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4,
                               ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7,
                               ConstraintLayout constraintLayout, LinearLayout authenticationLayout,
                               LinearLayout settingsLayout, RecyclerView recyclerView, ImageButton imageButton8,
                               View dividerView, ImageButton imageButton9) {
        super(bindingComponent, root, imageButton1, imageButton2, imageButton3, imageButton4, imageButton5,
                imageButton6, imageButton7, constraintLayout, authenticationLayout, settingsLayout, recyclerView,
                imageButton8, dividerView, imageButton9);
    }

    /**
     * There is nothing to evaluate, so a pass only clears the flag.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
