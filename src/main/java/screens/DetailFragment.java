/*
 * Holds the binding and the Markwon instance a detail page renders with; a subclass must assign
 * both before anything reads them.
 */
package screens;

import androidx.fragment.app.Fragment;

import databinding.DetailBinding;

import io.noties.markwon.Markwon;

/**
 * A page that renders markdown text into its binding's content view (DispatchRunnable's default
 * kind). AboutFragment extends it.
 */
public abstract class DetailFragment extends Fragment {
    public DetailBinding binding;
    public Markwon markwon;
}
