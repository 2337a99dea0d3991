/*
 * Builds one dashboard page from a serialized Page passed in the fragment arguments. It picks a
 * layout by the page's template ID and fills that layout's slots with tiles. onCreate runs
 * handleArgs to set page and pageType, onCreateView inflates the matching binding, and initPage
 * casts that same binding back and adds one tile per item in list order. initTile turns each Item
 * into either a status tile or a plain tile, and a click on either opens the item's target through
 * navigationManager.
 */
package co.syvitro.android.wind.f2g.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.configuration.model.Item;
import co.syvitro.android.wind.f2g.configuration.model.Page;
import co.syvitro.android.wind.f2g.databinding.F111Binding;
import co.syvitro.android.wind.f2g.databinding.F11Binding;
import co.syvitro.android.wind.f2g.databinding.F121Binding;
import co.syvitro.android.wind.f2g.databinding.F12Binding;
import co.syvitro.android.wind.f2g.databinding.F212Binding;
import co.syvitro.android.wind.f2g.databinding.F222Binding;
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper;
import co.syvitro.android.wind.f2g.view.DashboardStatusTile;
import co.syvitro.android.wind.f2g.view.DashboardTile;
import co.syvitro.support.utils.helper.UtilitiesHelper;

public class DashboardPageFragment extends MainFragment {

    /**
     * Set by handleArgs from the arguments; initPage reads its item list by index, so the list
     * must hold at least as many items as the chosen template has slots.
     */
    public Page page;
    public ViewDataBinding binding;
    /**
     * Template ID copied from page; it selects the binding in onCreateView and the slot filling in
     * initPage, and the two switches must agree case for case.
     */
    public String pageType;


    public static DashboardPageFragment newInstance(Bundle bundle) {
        DashboardPageFragment fragment = new DashboardPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView so page and pageType are ready when the layout is chosen; if
        // the arguments lack the Page key, both stay null.
        handleArgs();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each case inflates a different binding, and any ID not listed falls back to the F11
        // layout; that matches the default branch in initPage, so its cast still succeeds.
        switch (pageType) {

            case "12":
                binding = F12Binding.inflate(inflater, container, false);
                break;
            case "11":
                binding = F11Binding.inflate(inflater, container, false);
                break;
            case "222":
                binding = F222Binding.inflate(inflater, container, false);
                break;
            case "212":
                binding = F212Binding.inflate(inflater, container, false);
                break;
            case "121":
                binding = F121Binding.inflate(inflater, container, false);
                break;
            case "111":
                binding = F111Binding.inflate(inflater, container, false);
                break;
            default:
                binding = F11Binding.inflate(inflater, container, false);
                break;
        }


        // Tiles are added only after inflation because initPage needs the binding's slot
        // containers.
        initPage(pageType);
        return binding.getRoot();
    }



    /**
     * Needs enough items for the template: two for "11" and unknown IDs, three for "12" and "111",
     * four for "121", five for "212" and six for "222". Fewer items throw
     * IndexOutOfBoundsException at the get call. Items are placed into the slots in list order,
     * from the top slot down.
     */
    public final void initPage(String pageType) {
        // The first two items are read up front because every layout has at least two slots; the
        // remaining items are read inside each case.
        Item i1 = page.getItems().get(0), i2 = page.getItems().get(1), i3, i4, i5, i6;

        switch (pageType) {

            case "12":

                i3 = page.getItems().get(2);
                F12Binding f12Binding = (F12Binding) binding;

                // Index 0 puts the tile ahead of any children the top container already holds from
                // the layout.
                f12Binding.top.addView(initTile(i1), 0);
                f12Binding.bottomLeft.addView(initTile(i2));
                f12Binding.bottomRight.addView(initTile(i3));

                break;
            // Unknown template IDs land here, which matches the F11 default in onCreateView.
            case "11":
            default:

                F11Binding f11Binding = (F11Binding) binding;

                f11Binding.top.addView(initTile(i1), 0);
                f11Binding.bottom.addView(initTile(i2));

                break;
            case "222":

                i3 = page.getItems().get(2);
                i4 = page.getItems().get(3);
                i5 = page.getItems().get(4);
                i6 = page.getItems().get(5);
                F222Binding f222Binding = (F222Binding) binding;

                f222Binding.topLeft.addView(initTile(i1));
                f222Binding.topRight.addView(initTile(i2));
                f222Binding.midLeft.addView(initTile(i3));
                f222Binding.midRight.addView(initTile(i4));
                f222Binding.bottomLeft.addView(initTile(i5));
                f222Binding.bottomRight.addView(initTile(i6));

                break;
            case "212":

                i3 = page.getItems().get(2);
                i4 = page.getItems().get(3);
                i5 = page.getItems().get(4);
                F212Binding f212Binding = (F212Binding) binding;

                f212Binding.topLeft.addView(initTile(i1));
                f212Binding.topRight.addView(initTile(i2));
                f212Binding.mid.addView(initTile(i3));
                f212Binding.bottomLeft.addView(initTile(i4));
                f212Binding.bottomRight.addView(initTile(i5));

                break;
            case "121":

                i3 = page.getItems().get(2);
                i4 = page.getItems().get(3);

                F121Binding f121Binding = (F121Binding) binding;
                f121Binding.top.addView(initTile(i1));
                f121Binding.midLeft.addView(initTile(i2));
                f121Binding.midRight.addView(initTile(i3));
                f121Binding.bottom.addView(initTile(i4));

                break;
            case "111":

                i3 = page.getItems().get(2);

                F111Binding f111Binding = (F111Binding) binding;
                f111Binding.top.addView(initTile(i1), 0);
                f111Binding.mid.addView(initTile(i2));
                f111Binding.bottom.addView(initTile(i3));
                break;
        }


    }



    /**
     * The arguments key is the canonical name of Page, and its value must be a serialized Page.
     */
    private void handleArgs() {
        Bundle b = getArguments();

        if (b != null && b.containsKey(Page.class.getCanonicalName())) {
            page = (Page) b.getSerializable(Page.class.getCanonicalName());
            pageType = page.getTemplateID();
        }

    }

    /**
     * Items whose type equals "Status", ignoring case, become a DashboardStatusTile whose click
     * passes the tile's current status to the deep link. All other items become a DashboardTile
     * whose click builds its own extras.
     */
    public final DashboardTile initTile(Item item) {

        DashboardTile tile;
        if (item.getType().equalsIgnoreCase("Status")) {

            DashboardStatusTile statusTile = new DashboardStatusTile(getActivity(), item);
            DashboardStatusTile finalStatusTile = statusTile;
            statusTile.binding.setOnClickListener(v -> {

                switch (v.getId()) {

                    default:
                        // The status is read from the tile binding at click time, not when the
                        // tile is built.
                        navigationManager.handleDeepLink(item.getTarget(), finalStatusTile.binding.getStatus());
                        break;

                }

            });
            tile = statusTile;

        } else {
            tile = new DashboardTile(getActivity(), item);
            tile.setOnClickListener(v -> {
                // Extras stay null unless the item has text; for an item with text "Hello", the
                // bundle holds key "text" with value "Hello".
                Bundle b = null;
                if (!UtilitiesHelper.isEmpty(item.getText())) {
                    b = new Bundle();
                    b.putString("text", item.getText());
                }

                navigationManager.handleDeepLink(item.getTarget(), b);

                // Analytics are logged only after navigation has been requested, and only when the
                // item carries an analytics value.
                if (!UtilitiesHelper.isEmpty(item.getAnalytics()))
                    AnalyticsHelper.logEventWithExtra("Dashboard", item.getAnalytics());
            });
        }

        return tile;

    }
}
