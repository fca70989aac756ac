/*
 * Loan list screen: onCreateView inflates the layout, binds its views with ButterKnife and builds
 * four LoanPageFragment pages, one per tab label paired with a category id. The pages go into a
 * pager adapter that the TabLayout is linked to, and onDestroyView releases the bindings.
 * BaseFragment's onAttach and onCreate run first.
 */
package com.sytezo.qiantuhao.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

//借款列表Fragment
public class LoanListFragment extends BaseFragment{
    /**
     * Kept from bind so onDestroyView can clear the view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.nav_main_title)
    TextView navMainTitle;
    @BindView(R.id.loan_list_viewpager)
    ViewPager viewPager;
    @BindView(R.id.nav_right_title)
    TextView rightTopTextView;

    private List<Fragment> views;
    private MyFragmentPagerAdapter pagerAdapter;
    @BindString(R.string.main_loan_list)
    String listTitle;
    @BindView(R.id.nav_view_bg)
    View nav_view_bg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the layout's root are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.frag_loan_list_layout, null);
        unbinder = ButterKnife.bind(this,view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Sets the same string resource that is also bound into listTitle.
        navMainTitle.setText(R.string.main_loan_list);
        views = new ArrayList<>();
        String[] tabList = {"\u5168\u90e8","\u8f66\u62bc\u6807","\u623f\u62bc\u6807","\u4f9b\u5e94\u94fe"};
        // Parallel to tabList: page i gets label i and id i; the first id is empty while the
        // others are "1" to "3".
        String[] tabListId = {"","1","2","3"};
        for (int i = 0; i < tabList.length; i++) {
            LoanPageFragment pageFragment = LoanPageFragment.newInstance(tabList[i],tabListId[i]);
            views.add(pageFragment);
        }
        // The child fragment manager keeps the page fragments nested in this fragment's lifecycle.
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(),views,tabList);
        viewPager.setAdapter(pagerAdapter);
        // The tabs are built from the adapter's pages, so a tab stays in step with its page when
        // either is selected.
        tabs.setupWithViewPager(viewPager);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; the bound view fields are null from here on, while views and
        // pagerAdapter are kept.
        unbinder.unbind();
    }
}
