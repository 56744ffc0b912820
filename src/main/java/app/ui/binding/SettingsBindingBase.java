package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the nine settings switches. Nothing in the binding sets their state, so callers read and
 * wire them directly.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {

    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final SwitchCompat thirdSwitch;
    public final SwitchCompat fourthSwitch;
    public final SwitchCompat fifthSwitch;
    public final SwitchCompat sixthSwitch;
    public final SwitchCompat seventhSwitch;
    public final SwitchCompat eighthSwitch;
    public final SwitchCompat ninthSwitch;

    public SettingsBindingBase(Object component, View root, SwitchCompat firstSwitch, SwitchCompat secondSwitch,
                                  SwitchCompat thirdSwitch, SwitchCompat fourthSwitch, SwitchCompat fifthSwitch,
                                  SwitchCompat sixthSwitch, SwitchCompat seventhSwitch, SwitchCompat eighthSwitch,
                                  SwitchCompat ninthSwitch) {
        super(component, root, 0);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.fifthSwitch = fifthSwitch;
        this.sixthSwitch = sixthSwitch;
        this.seventhSwitch = seventhSwitch;
        this.eighthSwitch = eighthSwitch;
        this.ninthSwitch = ninthSwitch;
    }

    public static final int NO_FLAGS = 0;
}
