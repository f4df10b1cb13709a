/*
 * Empty support-library Fragment subclass that adds no state or behaviour.
 */
package com.cmcc.fj12580;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

}
