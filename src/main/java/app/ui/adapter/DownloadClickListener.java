/*
 * Starts a statement download on tap by handing the statement's PDF URL and the file name captured
 * at bind time to the adapter's listener through onDownloadClick. The Kotlin null checks throw
 * NullPointerException first if the adapter, statement or file name is null.
 */
package app.ui.adapter;

import android.view.View;

import statement.StatementModel;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadClickListener implements View.OnClickListener {
    public final EStatementAdapter parent;
    public final StatementModel item;
    public final String fileName;

    public DownloadClickListener(EStatementAdapter eStatementAdapter, StatementModel statementModel, String fileName) {
        this.parent = eStatementAdapter;
        this.item = statementModel;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View view) {
        EStatementAdapter eStatementAdapter = this.parent;
        StatementModel statementModel = this.item;
        String fileName = this.fileName;
        Intrinsics.checkNotNullParameter(eStatementAdapter, "this$0");
        Intrinsics.checkNotNullParameter(statementModel, "$item");
        Intrinsics.checkNotNullParameter(fileName, "$downloadedFileName");
        eStatementAdapter.listener.onDownloadClick(statementModel.getPdfUrl(), fileName);
    }
}
