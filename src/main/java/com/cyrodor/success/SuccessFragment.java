/*
 * Shows the captured fingerprints in a four-column grid, with buttons to share them as JPG or WSQ
 * or to go back to the menu. The two lists of image names are read lazily from the navigation
 * arguments. A lazily built SuccessPresenter receives those lists together with a file-backed
 * image store, a share helper and the navigation. Loading is synchronous: loadImages reads every
 * image and passes the bitmaps straight back through showFingerprints into the adapter the grid
 * already uses.
 */
package com.cyrodor.success;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrodor.R;

import java.util.List;

import app.storage.ContextFileStore;
import app.storage.UserImageStore;
import app.share.ShareHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuccessFragment extends Fragment implements Success.View {
    /**
     * Each lazy field runs its loader on first access, which must happen after the fragment has
     * its arguments, because requireArguments throws when there are none.
     */
    private final Lazy fingerImageNamesDelegate$delegate = LazyKt.lazy(new FingerImageNamesLoader());
    private final Lazy fingerImageWSQNamesDelegate$delegate = LazyKt.lazy(new FingerImageWsqNamesLoader());
    private final Lazy presenterDelegate$delegate = LazyKt.lazy(new PresenterFactory());
    /**
     * A single adapter for the life of the fragment; showFingerprints only swaps the list inside
     * it.
     */
    private final FingerprintsAdapter adapter = new FingerprintsAdapter();

    private final List<String> getFingerImageNames() {
        return (List) this.fingerImageNamesDelegate$delegate.getValue();
    }

    private final List<String> getFingerImageWSQNames() {
        return (List) this.fingerImageWSQNamesDelegate$delegate.getValue();
    }

    private final Success.Presenter getPresenter() {
        return (Success.Presenter) this.presenterDelegate$delegate.getValue();
    }

    /**
     * Depends on getView(), so it only works after onCreateView has returned the layout; the grid
     * shows four bitmaps per row.
     */
    private final void setupFingerprintRecyclerView() {
        RecyclerView recyclerView = getView().findViewById(R.id.fingerprints_image_recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "fingerprints_image_recycler_view");
        recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 4));
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupFingerprintRecyclerView();
        // The first call to getPresenter builds the presenter here, which also reads both name
        // lists and looks up the NavController. loadImages then loads every image on this thread
        // before it returns.
        this.getPresenter().loadImages();
        ((Button) this.getView().findViewById(R.id.share_button_jpg)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                SuccessFragment.this.getPresenter().shareJPG();
            }
        }
                ));
        ((Button) this.getView().findViewById(R.id.share_button_wsq)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                SuccessFragment.this.getPresenter().shareWSQ();
            }
        }
                ));
        ((Button) this.getView().findViewById(R.id.continue_button)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                SuccessFragment.this.getPresenter().onRestartDemo();
            }
        }
                ));
    }

    @Override
    public void showFingerprints(List <Bitmap> fingerprints) {
        Intrinsics.checkNotNullParameter(fingerprints, "fingerprints");
        this.adapter.setFingerprints(fingerprints);
    }

    /**
     * Copies the fingerImages array from the arguments bundle into a list; the lazy field runs
     * this only once, on the first call to getFingerImageNames.
     */
    final class FingerImageNamesLoader extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
        public final List<String> invoke() {
            SuccessFragmentArgs.Companion companion = SuccessFragmentArgs.Companion;
            Bundle bundle = SuccessFragment.this.requireArguments();
            Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
            return ArraysKt.toList(companion.fromBundle(bundle).getFingerImages());
        }

        FingerImageNamesLoader() {
            super(0);
        }
    }

    /**
     * Works like the loader above, but reads the WSQ file names, which are kept in a separate
     * argument.
     */
    final class FingerImageWsqNamesLoader extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
        public final List<String> invoke() {
            SuccessFragmentArgs.Companion companion = SuccessFragmentArgs.Companion;
            Bundle bundle = SuccessFragment.this.requireArguments();
            Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
            return ArraysKt.toList(companion.fromBundle(bundle).getFingerWSQImages());
        }

        FingerImageWsqNamesLoader() {
            super(0);
        }
    }

    /**
     * Builds the presenter with this fragment as its view. requireContext and requireActivity
     * throw if the fragment is not attached, so the first access has to happen while it is
     * attached, as it does from onViewCreated.
     */
    final class PresenterFactory extends Lambda<SuccessPresenter> implements Function0<SuccessPresenter> {
        public final SuccessPresenter invoke() {
            return new SuccessPresenter(SuccessFragment.this, new SuccessNavigation(FragmentKt.findNavController(SuccessFragment.this)), SuccessFragment.this.getFingerImageNames(), SuccessFragment.this.getFingerImageWSQNames(), new UserImageStore(new ContextFileStore(SuccessFragment.this.requireContext())), new ShareHelper(SuccessFragment.this.requireActivity()));
        }

        PresenterFactory() {
            super(0);
        }
    }
}
