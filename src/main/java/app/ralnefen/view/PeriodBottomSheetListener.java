/*
 * Opens a bottom sheet for choosing a period when its edit field is clicked. It builds the period
 * choices from a plural string resource, gathers the title, subtitle and information text, packs
 * them with the field's current text into the sheet's argument bundle, shows the sheet, and stores
 * the shown sheet on the activity. When a sheet is shown, a selection listener is attached to it
 * as its callback.
 */
package app.ralnefen.view;

import android.os.Bundle;
import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.bpjstk.view.RALNEFENActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import app.ui.binding.MultiEditFormBinding2;
import app.ui.sheet.PeriodSheet;
import app.util.AppUtils;

public final class PeriodBottomSheetListener implements MNCNewEditText.OnEditTextClickListener {
    public final RALNEFENActivity activity;

    public PeriodBottomSheetListener(RALNEFENActivity ralneFenActivity) {
        this.activity = ralneFenActivity;
    }

    @Override
    public final void onClick(View view) {
        RALNEFENActivity ralneFenActivity = this.activity;
        Intrinsics.checkNotNullParameter(ralneFenActivity, "this$0");
        // Each getQuantityString call passes the count twice: once to choose the plural form and
        // once as the format argument, so the label shows the number with a matching word form.
        String oneMonth = ralneFenActivity.getResources().getQuantityString(R.plurals.period_month, 1, 1);
        Intrinsics.checkNotNullExpressionValue(oneMonth, "resources.getQuantityStr\u2026urals.period_month, 1, 1)");
        String twoMonths = ralneFenActivity.getResources().getQuantityString(R.plurals.period_month, 2, 2);
        Intrinsics.checkNotNullExpressionValue(twoMonths, "resources.getQuantityStr\u2026urals.period_month, 2, 2)");
        String threeMonths = ralneFenActivity.getResources().getQuantityString(R.plurals.period_month, 3, 3);
        Intrinsics.checkNotNullExpressionValue(threeMonths, "resources.getQuantityStr\u2026urals.period_month, 3, 3)");
        String sixMonths = ralneFenActivity.getResources().getQuantityString(R.plurals.period_month, 6, 6);
        Intrinsics.checkNotNullExpressionValue(sixMonths, "resources.getQuantityStr\u2026urals.period_month, 6, 6)");
        String twelveMonths = ralneFenActivity.getResources().getQuantityString(R.plurals.period_month, 12, 12);
        Intrinsics.checkNotNullExpressionValue(twelveMonths, "resources.getQuantityStr\u2026als.period_month, 12, 12)");
        // The list order sets the order of choices: 1, 2, 3, 6 and 12 months; no other period can
        // be picked from this sheet.
        ArrayList listPeriod = kotlin.collections.CollectionsKt.arrayListOf(new String[]{oneMonth, twoMonths, threeMonths, sixMonths, twelveMonths});
        String title = ralneFenActivity.getResources().getString(R.string.bottom_sheet_bpjs_period_title);
        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st\u2026_sheet_bpjs_period_title)");
        String subTitle = ralneFenActivity.getResources().getString(R.string.bottom_sheet_bpjs_period_sub_title);
        Intrinsics.checkNotNullExpressionValue(subTitle, "resources.getString(R.st\u2026et_bpjs_period_sub_title)");
        String information = ralneFenActivity.getResources().getString(R.string.bpjs_period_information);
        Intrinsics.checkNotNullExpressionValue(information, "resources.getString(R.st\u2026.bpjs_period_information)");
        // The field's current text goes in as the existing period, so the sheet receives the
        // present choice each time it opens.
        String text = ralneFenActivity.getBinding().editB.getText();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(information, "information");
        Intrinsics.checkNotNullParameter(text, "period");
        Intrinsics.checkNotNullParameter(listPeriod, "listPeriod");
        PeriodSheet periodSheet = new PeriodSheet();
        // Any reader of these arguments has to use the same keys, spaces and mixed case included,
        // such as "SUB TITLE", "Period" and "LIST PERIOD".
        Bundle createBundle = AppUtils.createBundle("TITLE", title, "SUB TITLE", subTitle);
        createBundle.putString("INFORMATION", information);
        createBundle.putString("Period", text);
        createBundle.putStringArrayList("LIST PERIOD", listPeriod);
        periodSheet.setArguments(createBundle);
        FragmentManager supportFragmentManager = ralneFenActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        PeriodSheet show = periodSheet.show(supportFragmentManager);
        // The result of show is stored even when null, so the activity's reference to the last
        // sheet is overwritten with null if none was shown.
        ralneFenActivity.ralnefenDialog = show;
        if (show != null) {
            // The callback is attached only after show returns, so it belongs to this sheet
            // instance; a new listener is created on every click.
            PeriodSelectionListener periodSelectionListener = new PeriodSelectionListener(ralneFenActivity);
            Intrinsics.checkNotNullParameter(periodSelectionListener, "onItemClickCallback");
            show.callback = periodSelectionListener;
        }
    }
}
