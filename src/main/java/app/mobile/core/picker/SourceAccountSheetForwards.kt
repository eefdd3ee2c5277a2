package app.mobile.core.picker

// The source-account sheet as the PDAM form imports it; here it is app.ui.sheet.SourceAccountSheet2.
typealias SourceAccountSheet = app.ui.sheet.SourceAccountSheet2
