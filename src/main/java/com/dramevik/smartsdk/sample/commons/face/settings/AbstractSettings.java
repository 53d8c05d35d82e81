/*
 * Fragment base for a settings screen that toggles the tutorial, picks a challenge mode and can
 * remove users, passing every change to a SettingsPresenter. onViewCreated builds the presenter
 * first, then fills the mode spinner from the presenter's option names and wires listeners that
 * forward switch, spinner and button events to it. onResume asks it to load settings, and the
 * SettingsView callbacks update the widgets or show a toast. Views are found through a
 * per-instance id cache that onDestroyView clears, and spinner positions are treated as
 * ChallengeMode ordinals in both directions.
 */
package com.dramevik.smartsdk.sample.commons.face.settings;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.sample.face.common.base.R;
import app.face.ext.FaceApplications;
import app.draribex.bootstrap.LkmsBootstrapFactory;
import app.draribex.bootstrap.UserServiceImpl;

import com.dramevik.smartsdk.sample.commons.face.settings.model.ChallengeMode;
import com.dramevik.smartsdk.sample.commons.face.settings.model.FaceAppSettings;
import com.dramevik.smartsdk.sample.commons.face.settings.data.SettingsStorage;

import java.util.HashMap;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class AbstractSettings extends Fragment implements SettingsView {

    /**
     * Resources are resolved on first use through contextOf, so that first read throws if the
     * fragment has no context; after that the same value is reused.
     */
    private final kotlin.Lazy resourcesLazy;

    /**
     * Maps view ids to views found under the current root view; created lazily and emptied when
     * the view is destroyed.
     */
    private HashMap _$_findViewCache;

    /**
     * Assigned in onViewCreated; reading it earlier, through presenterOf or onResume, throws an
     * uninitialized-property exception.
     */
    private SettingsPresenter presenter;

    /**
     * When false, the remove-users button is neither wired nor made visible, and keeps the
     * visibility the layout gives it.
     */
    protected abstract boolean shouldShowRemoveUsers();

    public AbstractSettings() {
        final class ResourcesLoader extends Lambda<Resources> implements Function0<Resources> {
            ResourcesLoader() {
                super(0);
            }

            @Override
            public final Resources invoke() {
                return contextOf(AbstractSettings.this).getResources();
            }
        }
        resourcesLazy = LazyKt.lazy(new ResourcesLoader());
    }

    public static final Context contextOf(AbstractSettings fragment) {
        return fragment.getContextOrThrow();
    }

    public static final SettingsPresenter presenterOf(AbstractSettings fragment) {
        SettingsPresenter presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_face_settings, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        SettingsPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        presenter.loadSettings();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before setupChallengeModeSpinner, which reads this field
        // directly to get the option names.
        this.presenter = createPresenter();
        setupChallengeModeSpinner(view);
        if (shouldShowRemoveUsers()) {
            Button btnRemoveUsers = (Button) _$_findCachedViewById(R.id.btnRemoveUsers);
            Intrinsics.checkNotNullExpressionValue(btnRemoveUsers, "btnRemoveUsers");
            btnRemoveUsers.setVisibility(View.VISIBLE);
            ((Button) _$_findCachedViewById(R.id.btnRemoveUsers)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    presenterOf(AbstractSettings.this).resetAll();
                }
            });
        }
        setupListeners();
    }

    private final Resources loadResources() {
        return (Resources) resourcesLazy.getValue();
    }

    /**
     * Unlike setupChallengeModeSpinner, which quietly skips its work without a context, this
     * throws a RuntimeException when the fragment is detached.
     */
    private final Context getContextOrThrow() {
        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("Settings view not fully initialized");
        }

        return context;
    }

    /**
     * Relies on the spinner options being listed in ChallengeMode declaration order: SLAM at 0,
     * CR2D at 1, PASSIVE at 2.
     */
    private final int modeIndex(ChallengeMode mode) {
        return mode.ordinal();
    }

    private final void setupListeners() {
        ((SwitchCompat) _$_findCachedViewById(R.id.switchTutorial)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                presenterOf(AbstractSettings.this).setShowTutorial(isChecked);
            }
        });

        AppCompatSpinner challengeModeSelector = (AppCompatSpinner) _$_findCachedViewById(R.id.challengeModeSelector);
        Intrinsics.checkNotNullExpressionValue(challengeModeSelector, "challengeModeSelector");

        challengeModeSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is passed through unchanged, so it must line up with the order of
                // getOptionNames; the programmatic setSelection in showSettings can also trigger
                // this callback.
                presenterOf(AbstractSettings.this).selectOption(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
               // NOP
            }
        });
    }

    private final void setupChallengeModeSpinner(View view) {
        // With no context the spinner gets no adapter and no error is raised.
        Context context = getContext();
        if (context != null) {
            View selectorView = view.findViewById(R.id.challengeModeSelector);
            Intrinsics.checkNotNullExpressionValue(selectorView, "view.findViewById<AppCom\u2026id.challengeModeSelector)");
            AppCompatSpinner challengeModeSelector = (AppCompatSpinner) selectorView;

            ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, presenter.getOptionNames());
            challengeModeSelector.setAdapter(adapter);
        }
    }

    private final SettingsPresenter createPresenter() {
        SettingsStorage settingsStorage = FaceApplications.requireFaceApplication(this).getSettingsStorage();
        UserServiceImpl userService = (new LkmsBootstrapFactory(getContextOrThrow())).create();

        return new SettingsPresenter(this, settingsStorage, userService);
    }

    @Override
    public void onUsersRemoved() {
        // The message text is read through the lazily cached resources.
        Toast.makeText(getContext(), loadResources().getString(R.string.settings_removed_users), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSettings(FaceAppSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");

        // Pushes the tutorial flag into the switch and selects the spinner position equal to the
        // mode's ordinal, so PASSIVE selects position 2.
        SwitchCompat switchTutorial = (SwitchCompat)this._$_findCachedViewById(R.id.switchTutorial);
        Intrinsics.checkNotNullExpressionValue(switchTutorial, "switchTutorial");
        switchTutorial.setChecked(settings.getShowTutorial());

        ((AppCompatSpinner)this._$_findCachedViewById(R.id.challengeModeSelector)).setSelection(modeIndex(settings.getMode()));
    }

    /**
     * Called from onDestroyView so that views from a destroyed hierarchy are not handed out after
     * the fragment's view is recreated.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Checks the cache, otherwise searches under the fragment's root view and stores the result;
     * returns null when there is no root view. A null from findViewById is stored too, but a null
     * hit counts as a miss, so the search is repeated on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
