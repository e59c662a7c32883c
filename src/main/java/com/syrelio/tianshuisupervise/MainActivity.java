/*
 * Runs the app's main screen: a bar of four tabs above one container in which four fragments are
 * stacked. onCreate binds the views, wires the shared tab listener, recovers any fragments the
 * system restored and opens tab one. A tap then goes through changeSelect for the icons and
 * changeFragment for the content, and currentId records the open tab so that repeat taps do
 * nothing. A first back press only warns and arms a two-second window; a second press inside it
 * sends the user to the home screen. Permission results are passed on to every attached fragment.
 */
package com.syrelio.tianshuisupervise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.home.HomeFragment;
import com.syrelio.tianshuisupervise.msg.MsgFragment;
import com.syrelio.tianshuisupervise.my.MyFragment;
import com.syrelio.tianshuisupervise.reportform.ReportFormFragment;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Hosts four tabs whose fragments share main_container. Tabs switch by hiding and showing rather
 * than replacing, so each fragment keeps its state between switches.
 */
public class MainActivity extends BaseActivity {

    FrameLayout mainContainer;

    ImageView imgTab01;
    TextView tvTab01;
    LinearLayout linearTab01;

    ImageView imgTab02;
    TextView tvTab02;
    LinearLayout linearTab02;

    ImageView imgTab03;
    TextView tvTab03;
    LinearLayout linearTab03;

    ImageView imgTab04;
    TextView tvTab04;
    LinearLayout linearTab04;

    LinearLayout tabLinear;

    /**
     * Id of the open tab row. It starts at tab one to match what onCreate shows, and the listener
     * compares against it to ignore taps on the tab already open.
     */
    private int currentId = R.id.linear_tab_01;
    /**
     * Each fragment reference stays null until its tab is first opened or a restored instance is
     * found. A null reference is what tells changeFragment to add the fragment rather than show
     * it.
     */
    private HomeFragment homeFragment;
    private MyFragment myFragment;
    private MsgFragment msgFragment;
    private ReportFormFragment reportFormFragment;

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            L.i("tabClickListener--------------------------------------------"+view.getId());
            // The listener sits only on the four tab rows, so the id is one of linear_tab_01 to
            // 04, the same ids that changeSelect and changeFragment switch on.
            if (view.getId() != currentId) {
                changeSelect(view.getId());
                changeFragment(view.getId());
                currentId = view.getId();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come before onClick and changeSelect, which use the bound views and would
        // otherwise hit null fields.
        ButterKnife.bind(this);
        onClick();
        // After a restore the fragment manager already holds the tabs: take them back rather
        // than adding a second set.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
            if (fragment instanceof MyFragment) myFragment = (MyFragment) fragment;
            if (fragment instanceof MsgFragment) msgFragment = (MsgFragment) fragment;
            if (fragment instanceof ReportFormFragment) reportFormFragment = (ReportFormFragment) fragment;
        }

        // Tab one opens on every creation, including after a restore, which matches currentId's
        // initial value. Any restored fragments are hidden in the same transaction.
        changeSelect(R.id.linear_tab_01);
        changeFragment(R.id.linear_tab_01);
    }

    /**
     * Gives all four tab rows the same listener, which tells them apart by view id.
     */
    public void onClick(){
        linearTab01.setOnClickListener(tabClickListener);
        linearTab02.setOnClickListener(tabClickListener);
        linearTab03.setOnClickListener(tabClickListener);
        linearTab04.setOnClickListener(tabClickListener);
    }

    /**
     * All icons are reset to unselected first so that only one shows as selected. An id matching
     * no tab leaves all unselected.
     */
    private void changeSelect(int id) {
        imgTab01.setBackgroundResource(R.mipmap.icon_tab_01_false);
        imgTab02.setBackgroundResource(R.mipmap.icon_tab_02_false);
        imgTab03.setBackgroundResource(R.mipmap.icon_tab_03_false);
        imgTab04.setBackgroundResource(R.mipmap.icon_tab_04_false);
        switch (id) {
            case R.id.linear_tab_01:
                imgTab01.setBackgroundResource(R.mipmap.icon_tab_01_true);
                break;
            case R.id.linear_tab_02:
                imgTab02.setBackgroundResource(R.mipmap.icon_tab_02_true);
                break;
            case R.id.linear_tab_03:
                imgTab03.setBackgroundResource(R.mipmap.icon_tab_03_true);
                break;
            case R.id.linear_tab_04:
                imgTab04.setBackgroundResource(R.mipmap.icon_tab_04_true);
                break;
        }
    }

    /**
     * Hides every fragment that exists, then adds the target on first use or shows it again. An id
     * matching no tab commits a transaction that only hides.
     */
    private void changeFragment(int id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        if (id == R.id.linear_tab_01) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.main_container, homeFragment);
            } else {
                transaction.show(homeFragment);
            }
        } else if (id == R.id.linear_tab_02) {
            if (myFragment == null) {
                myFragment = new MyFragment();
                transaction.add(R.id.main_container, myFragment);
            } else {
                transaction.show(myFragment);
            }
        } else if (id == R.id.linear_tab_03) {
            if (msgFragment == null) {
                msgFragment = new MsgFragment();
                transaction.add(R.id.main_container, msgFragment);
            } else {
                transaction.show(msgFragment);
            }
        } else if (id == R.id.linear_tab_04) {
            if (reportFormFragment == null) {
                reportFormFragment = new ReportFormFragment();
                transaction.add(R.id.main_container, reportFormFragment);
            } else {
                transaction.show(reportFormFragment);
            }
        }

        transaction.commit();
    }

    /**
     * Hides only the fragments that have been created; a null reference has nothing added to hide.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        if (msgFragment != null) {
            transaction.hide(msgFragment);
        }
        if (reportFormFragment != null) {
            transaction.hide(reportFormFragment);
        }
    }

    /**
     * True while a back press should only warn. The timer sets it back to true 2000 ms after the
     * warning, so two presses more than two seconds apart each just warn.
     */
    boolean isState = true;
    @Override
    public void onBackPressed() {
        if (isState) {
            isState = false;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isState = true;
                    // its one task is done: let the timer's thread end
                    timer.cancel();
                }
            }, 2000);
        } else {
            // Second press inside the window: this brings the home screen to the front instead of
            // finishing, so this activity stays behind it.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * All four tab fragments stay added while hidden, so each one gets the result, visible or not,
     * and can check the request code itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment mFragment : fragments) {
            if (mFragment != null) {
                mFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

}
