/*
 * Inflates the statistics tab layout and puts a LockStatFragment into its fl_container slot.
 */
package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zz.studyroom.R;
import com.zz.studyroom.fragment.LockStatFragment;

/** The statistics tab: shows the focus statistics page. */
public class TabStatFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tab_stat, container, false);
        // Only on a fresh start: after recreation the child fragment manager restores the existing
        // LockStatFragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, new LockStatFragment()).commit();
        }
        return view;
    }
}
