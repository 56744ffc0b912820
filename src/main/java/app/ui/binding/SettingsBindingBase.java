/*
 * Holds final references to nine switches, each set once in the constructor and never reassigned.
 * It passes 0 to ViewDataBinding as the count of observable local fields, so the binding watches
 * no observable data.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {

    public final SwitchCompat disableNavigationSwitch;
    public final SwitchCompat disableUpdateSwitch;
    public final SwitchCompat launchAtBootSwitch;
    public final SwitchCompat openLastWatchedSwitch;
    public final SwitchCompat optimizePrebufferSwitch;
    public final SwitchCompat reverseNavigationSwitch;
    public final SwitchCompat sortCategorySwitch;
    public final SwitchCompat sortChannelSwitch;
    public final SwitchCompat sortFavoriteSwitch;

    public SettingsBindingBase(Object component, View root, SwitchCompat disableNavigationSwitch, SwitchCompat disableUpdateSwitch,
                                  SwitchCompat launchAtBootSwitch, SwitchCompat openLastWatchedSwitch, SwitchCompat optimizePrebufferSwitch,
                                  SwitchCompat reverseNavigationSwitch, SwitchCompat sortCategorySwitch, SwitchCompat sortChannelSwitch,
                                  SwitchCompat sortFavoriteSwitch) {
        super(component, root, 0);
        // Each argument is stored as given. Nothing is checked, so a null switch stays null in its
        // field.
        this.disableNavigationSwitch = disableNavigationSwitch;
        this.disableUpdateSwitch = disableUpdateSwitch;
        this.launchAtBootSwitch = launchAtBootSwitch;
        this.openLastWatchedSwitch = openLastWatchedSwitch;
        this.optimizePrebufferSwitch = optimizePrebufferSwitch;
        this.reverseNavigationSwitch = reverseNavigationSwitch;
        this.sortCategorySwitch = sortCategorySwitch;
        this.sortChannelSwitch = sortChannelSwitch;
        this.sortFavoriteSwitch = sortFavoriteSwitch;
    }

    /**
     * Holds 0, the same value passed as the local field count to the superclass.
     */
    public static final int NO_FLAGS = 0;
}
