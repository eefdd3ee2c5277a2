/*
 * Builds the view binding for a credit-card data confirmation screen by hand: it inflates one
 * layout, adds the root to the given parent if asked, then finds each named child by ID and passes
 * them all, in a fixed order, to the binding's constructor. Control runs straight through one
 * method: inflate, attach, look up each view, then construct. If any child cannot be found, the
 * whole call stops with a NullPointerException that names the missing ID, so a binding is returned
 * only when every view is present. The object keeps no state between calls, and each call inflates
 * a new view tree and builds a new binding.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import com.elvera.mbanking.databinding.FragmentStepConfirmationDataCcBinding

/**
 * Because it implements the three-argument function type, this object can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) -> binding function is expected, which is the same shape
 * as a generated binding's inflate method. As a Kotlin object it has exactly one shared instance,
 * and it holds no fields.
 */
object StepConfirmationDataCCBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentStepConfirmationDataCcBinding {
    /**
     * Precondition: when attachToParent is true, parent must be non-null, or the !! below throws
     * before any lookup runs. With attachToParent false, the returned root is not in any hierarchy
     * yet, and the caller must add it somewhere.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentStepConfirmationDataCcBinding {
        // Passing parent while keeping attachToRoot false lets the inflater build layout params
        // from the parent's type, so the root's XML width and height are kept. With a null parent,
        // those root layout attributes are dropped. Attaching through inflate instead would make
        // it return the parent rather than the layout root, and the ConstraintLayout cast of
        // rootView at the end depends on getting the root.
        val rootView = inflater.inflate(
            R.layout.fragment_step_confirmation_data_cc,
            parent,
            false,
        )
        // With false, the parent is only used to supply layout params and gains no child.
        if (attachToParent) {
            // addView with no explicit params uses the params the inflater already set on
            // rootView, so the root keeps its XML sizes inside the parent. A null parent here
            // throws NullPointerException from the !! operator.
            parent!!.addView(rootView)
        }

        // Every child uses this lookup pattern: findViewById searches rootView and its descendants
        // for the ID, and a null result becomes a NullPointerException. Its message is the prefix
        // plus the full resource name in package:type/entry form, ending in ":id/btnNext" here.
        // Kotlin checks the found view against the requested type at this assignment, so a view of
        // another class under the same ID fails with ClassCastException instead.
        val btnNextId = rootView.findViewById<Button?>(R.id.btnNext) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.btnNext)),
        )
        // Lookups run top to bottom, and the first missing view ends the method. When several IDs
        // are absent, only the earliest one in this sequence is reported, and fixing it may reveal
        // the next one on a later run.
        val clCCAppDataId = rootView.findViewById<ConstraintLayout?>(R.id.clCCAppData) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.clCCAppData)),
        )
        // clOccupationData is one of four ConstraintLayout sections found here, along with
        // clCCAppData, clPersonalData and clRelationData. Each is fetched on its own by ID, so how
        // they are nested in the XML does not matter as long as they stay inside rootView's tree.
        val clOccupationDataId = rootView.findViewById<ConstraintLayout?>(R.id.clOccupationData) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.clOccupationData)),
        )
        // The elvis operator evaluates getResourceName and builds the message string only after
        // the lookup returns null, so a successful lookup never pays for building the message.
        val clPersonalDataId = rootView.findViewById<ConstraintLayout?>(R.id.clPersonalData) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.clPersonalData)),
        )
        // findViewById returns the first match in a depth-first walk that starts at rootView
        // itself. If two views in this layout shared the clRelationData ID, the one reached first
        // would be bound, and the other would go unnoticed.
        val clRelationDataId = rootView.findViewById<ConstraintLayout?>(R.id.clRelationData) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.clRelationData)),
        )
        // Six ConstraintLayout Group helpers start here. A Group sets the visibility of the views
        // it references, so a caller holding one can show or hide a whole block with a single
        // visibility change.
        val groupAppDataId = rootView.findViewById<Group?>(R.id.groupAppData) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.groupAppData)),
        )
        val groupAppDataManualId =
            rootView.findViewById<Group?>(R.id.groupAppDataManual) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.groupAppDataManual)),
            )
        // R.id constants are shared across the whole app, so this line compiles as long as any
        // layout defines groupMhsData. Only this runtime lookup proves that the ID exists in
        // fragment_step_confirmation_data_cc itself.
        val groupMhsDataId = rootView.findViewById<Group?>(R.id.groupMhsData) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.groupMhsData)),
        )
        // A Group has an effect only as a child of a ConstraintLayout, but this lookup checks only
        // that a view of this class exists under the ID, not where it sits.
        val groupOccupationDataId =
            rootView.findViewById<Group?>(R.id.groupOccupationData) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.groupOccupationData)),
            )
        // A Group subclass satisfies the requested type. An unrelated class carrying the
        // groupPersonalData ID fails the type check with a ClassCastException, which names the
        // classes involved rather than the ID.
        val groupPersonalDataId =
            rootView.findViewById<Group?>(R.id.groupPersonalData) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.groupPersonalData)),
            )
        // The order of these lookup blocks has no effect on the built binding, because each result
        // is a named val that is only placed into the positional argument list at the end.
        // Reordering these blocks changes only which missing ID gets reported first; reordering
        // that list rewires fields.
        val groupRelationDataId =
            rootView.findViewById<Group?>(R.id.groupRelationData) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.groupRelationData)),
            )
        // imgBack is requested as MNCNewToolbar, not as an image view, so the element with this ID
        // in the layout must be that class or a subclass to pass the type check.
        val imgBackId = rootView.findViewById<MNCNewToolbar?>(R.id.imgBack) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.imgBack)),
        )
        // The four dropdown views, imgDropDown through imgDropDown4, are found one after another
        // as AppCompatImageView. Each needs its own ID in the layout, because a shared ID would
        // bind the same view more than once.
        val imgDropDownId = rootView.findViewById<AppCompatImageView?>(R.id.imgDropDown) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.imgDropDown)),
        )
        val imgDropDown2Id = rootView.findViewById<AppCompatImageView?>(R.id.imgDropDown2) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.imgDropDown2)),
        )
        val imgDropDown3Id = rootView.findViewById<AppCompatImageView?>(R.id.imgDropDown3) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.imgDropDown3)),
        )
        val imgDropDown4Id = rootView.findViewById<AppCompatImageView?>(R.id.imgDropDown4) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.imgDropDown4)),
        )
        // The imgLogo set uses the same numbering and type. The inflated object must be an
        // AppCompatImageView or a subclass, and whether a plain ImageView tag becomes one depends
        // on the LayoutInflater factory in use.
        val imgLogoId = rootView.findViewById<AppCompatImageView?>(R.id.imgLogo) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.imgLogo)),
        )
        val imgLogo2Id = rootView.findViewById<AppCompatImageView?>(R.id.imgLogo2) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.imgLogo2)),
        )
        val imgLogo3Id = rootView.findViewById<AppCompatImageView?>(R.id.imgLogo3) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.imgLogo3)),
        )
        val imgLogo4Id = rootView.findViewById<AppCompatImageView?>(R.id.imgLogo4) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.imgLogo4)),
        )
        // The line views are requested as plain View, the loosest type, so a widget of any class
        // under these IDs passes; only their presence is enforced.
        val lineId = rootView.findViewById<View?>(R.id.line) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.line)),
        )
        val line2Id = rootView.findViewById<View?>(R.id.line2) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.line2)),
        )
        val line3Id = rootView.findViewById<View?>(R.id.line3) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.line3)),
        )
        val line4Id = rootView.findViewById<View?>(R.id.line4) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.line4)),
        )
        // Four RelativeLayout containers are found next. findViewById searches through a ViewGroup
        // of any type, so these can sit inside the ConstraintLayout sections or anywhere else
        // under rootView.
        val rlAppDataId = rootView.findViewById<RelativeLayout?>(R.id.rlAppData) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.rlAppData)),
        )
        val rlOccupationDataId =
            rootView.findViewById<RelativeLayout?>(R.id.rlOccupationData) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.rlOccupationData)),
            )
        val rlPersonalDataId =
            rootView.findViewById<RelativeLayout?>(R.id.rlPersonalData) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.rlPersonalData)),
            )
        val rlRelationDataId =
            rootView.findViewById<RelativeLayout?>(R.id.rlRelationData) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.rlRelationData)),
            )
        // txvDesc and txvTitle stand alone. Each later txvTitle-prefixed view has a
        // txvValue-prefixed counterpart with the same suffix, from Address through WorkPeriod.
        val txvDescId = rootView.findViewById<TextView?>(R.id.txvDesc) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvDesc)),
        )
        // Requesting TextView also admits its subclasses, such as Button, EditText or
        // AppCompatTextView. These lookups therefore only enforce that each entry is some kind of
        // text view.
        val txvTitleId = rootView.findViewById<TextView?>(R.id.txvTitle) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitle)),
        )
        // All the Title-prefixed views are fetched as one block before their Value counterparts. A
        // missing label is therefore reported before any missing value, even when the value comes
        // earlier in the XML.
        val txvTitleAddressId = rootView.findViewById<TextView?>(R.id.txvTitleAddress) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleAddress)),
        )
        // Nothing here sets text. Labels and values keep exactly what the layout inflated, and
        // filling the Value views is left to whoever holds the returned binding.
        val txvTitleAutoPaymentCCId =
            rootView.findViewById<TextView?>(R.id.txvTitleAutoPaymentCC) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleAutoPaymentCC)),
            )
        val txvTitleBankAccountId =
            rootView.findViewById<TextView?>(R.id.txvTitleBankAccount) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleBankAccount)),
            )
        val txvTitleBornId = rootView.findViewById<TextView?>(R.id.txvTitleBorn) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleBorn)),
        )
        val txvTitleCityId = rootView.findViewById<TextView?>(R.id.txvTitleCity) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleCity)),
        )
        val txvTitleDistrictId = rootView.findViewById<TextView?>(R.id.txvTitleDistrict) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleDistrict)),
        )
        val txvTitleEducationId = rootView.findViewById<TextView?>(R.id.txvTitleEducation) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleEducation)),
        )
        val txvTitleEmployeeIdId = rootView.findViewById<TextView?>(R.id.txvTitleEmployeeId) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleEmployeeId)),
        )
        val txvTitleGenderId = rootView.findViewById<TextView?>(R.id.txvTitleGender) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleGender)),
        )
        // Each lookup walks the tree from rootView again, so the cost grows with both the number
        // of lookups and the size of the layout. The cost is paid once per call, and keeping the
        // returned binding avoids repeating it.
        val txvTitleGrossIncomeId = rootView.findViewById<TextView?>(R.id.txvTitleGrossIncome) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleGrossIncome)),
        )
        val txvTitleHomePhoneNumberId =
            rootView.findViewById<TextView?>(R.id.txvTitleHomePhoneNumber) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleHomePhoneNumber)),
            )
        val txvTitleJobTitleId = rootView.findViewById<TextView?>(R.id.txvTitleJobTitle) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleJobTitle)),
        )
        val txvTitleMailingAddressId =
            rootView.findViewById<TextView?>(R.id.txvTitleMailingAddress) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleMailingAddress)),
            )
        val txvTitleMaritalId = rootView.findViewById<TextView?>(R.id.txvTitleMarital) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleMarital)),
        )
        val txvTitleMotherNameId = rootView.findViewById<TextView?>(R.id.txvTitleMotherName) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleMotherName)),
        )
        val txvTitleNameId = rootView.findViewById<TextView?>(R.id.txvTitleName) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleName)),
        )
        val txvTitleName2Id = rootView.findViewById<TextView?>(R.id.txvTitleName2) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleName2)),
        )
        val txvTitleNameCCId = rootView.findViewById<TextView?>(R.id.txvTitleNameCC) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleNameCC)),
        )
        // The message reads the name through rootView.resources, which come from the same context
        // the inflater used for the layout, so the printed name matches the resource table that
        // was searched.
        val txvTitleNikId = rootView.findViewById<TextView?>(R.id.txvTitleNik) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleNik)),
        )
        val txvTitleNpwpId = rootView.findViewById<TextView?>(R.id.txvTitleNpwp) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleNpwp)),
        )
        val txvTitleOccupationId = rootView.findViewById<TextView?>(R.id.txvTitleOccupation) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleOccupation)),
        )
        val txvTitleOfficeAddressId =
            rootView.findViewById<TextView?>(R.id.txvTitleOfficeAddress) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleOfficeAddress)),
            )
        val txvTitleOfficeCityId = rootView.findViewById<TextView?>(R.id.txvTitleOfficeCity) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleOfficeCity)),
        )
        val txvTitleOfficeDistrictId =
            rootView.findViewById<TextView?>(R.id.txvTitleOfficeDistrict) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleOfficeDistrict)),
            )
        val txvTitleOfficePhoneId =
            rootView.findViewById<TextView?>(R.id.txvTitleOfficePhone) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleOfficePhone)),
            )
        val txvTitleOfficePostalCodeId =
            rootView.findViewById<TextView?>(R.id.txvTitleOfficePostalCode) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleOfficePostalCode)),
            )
        val txvTitleOfficeProvinceId =
            rootView.findViewById<TextView?>(R.id.txvTitleOfficeProvince) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleOfficeProvince)),
            )
        // Each Office-prefixed label has an unprefixed twin: Address, City, District, Phone,
        // PostalCode, Province, RtRw and SubDistrict. The two sets carry separate IDs, so each
        // view is found, and can be filled, on its own.
        val txvTitleOfficeRtRwId =
            rootView.findViewById<TextView?>(R.id.txvTitleOfficeRtRw) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleOfficeRtRw)),
            )
        val txvTitleOfficeSubDistrictId =
            rootView.findViewById<TextView?>(R.id.txvTitleOfficeSubDistrict) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleOfficeSubDistrict)),
            )
        val txvTitlePaymentTypeCCId =
            rootView.findViewById<TextView?>(R.id.txvTitlePaymentTypeCC) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitlePaymentTypeCC)),
            )
        val txvTitlePhoneId = rootView.findViewById<TextView?>(R.id.txvTitlePhone) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitlePhone)),
        )
        val txvTitlePostalCodeId = rootView.findViewById<TextView?>(R.id.txvTitlePostalCode) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitlePostalCode)),
        )
        val txvTitleProvinceId = rootView.findViewById<TextView?>(R.id.txvTitleProvince) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleProvince)),
        )
        val txvTitleRelationNameId =
            rootView.findViewById<TextView?>(R.id.txvTitleRelationName) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleRelationName)),
            )
        val txvTitleRelationNumberId =
            rootView.findViewById<TextView?>(R.id.txvTitleRelationNumber) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleRelationNumber)),
            )
        val txvTitleRelationPhoneId =
            rootView.findViewById<TextView?>(R.id.txvTitleRelationPhone) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleRelationPhone)),
            )
        val txvTitleRelationStatusId =
            rootView.findViewById<TextView?>(R.id.txvTitleRelationStatus) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleRelationStatus)),
            )
        val txvTitleRtRwId = rootView.findViewById<TextView?>(R.id.txvTitleRtRw) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleRtRw)),
        )
        val txvTitleSendEId = rootView.findViewById<TextView?>(R.id.txvTitleSendE) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleSendE)),
        )
        val txvTitleStatusResidenceId =
            rootView.findViewById<TextView?>(R.id.txvTitleStatusResidence) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleStatusResidence)),
            )
        val txvTitleSubDistrictId =
            rootView.findViewById<TextView?>(R.id.txvTitleSubDistrict) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleSubDistrict)),
            )
        val txvTitleTypeBusinessId =
            rootView.findViewById<TextView?>(R.id.txvTitleTypeBusiness) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvTitleTypeBusiness)),
            )
        val txvTitleTypeCCId = rootView.findViewById<TextView?>(R.id.txvTitleTypeCC) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleTypeCC)),
        )
        val txvTitleWorkPeriodId = rootView.findViewById<TextView?>(R.id.txvTitleWorkPeriod) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvTitleWorkPeriod)),
        )
        // The txvValue views follow in the same order as the titles above. The constructor call at
        // the end keeps that same order, so a value without a matching title, or the reverse, is
        // easy to spot by comparing the two runs.
        val txvValueAddressId = rootView.findViewById<TextView?>(R.id.txvValueAddress) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueAddress)),
        )
        val txvValueAutoPaymentCCId =
            rootView.findViewById<TextView?>(R.id.txvValueAutoPaymentCC) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueAutoPaymentCC)),
            )
        val txvValueBankAccountId =
            rootView.findViewById<TextView?>(R.id.txvValueBankAccount) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueBankAccount)),
            )
        val txvValueBornId = rootView.findViewById<TextView?>(R.id.txvValueBorn) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueBorn)),
        )
        val txvValueCityId = rootView.findViewById<TextView?>(R.id.txvValueCity) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueCity)),
        )
        val txvValueDistrictId = rootView.findViewById<TextView?>(R.id.txvValueDistrict) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueDistrict)),
        )
        val txvValueEducationId = rootView.findViewById<TextView?>(R.id.txvValueEducation) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueEducation)),
        )
        // Every local here ends in Id, and EmployeeId already ends in Id, which gives
        // txvValueEmployeeIdId. Like the other locals, it holds the found TextView, not an
        // integer; the integer comes from R.id.
        val txvValueEmployeeIdId = rootView.findViewById<TextView?>(R.id.txvValueEmployeeId) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueEmployeeId)),
        )
        val txvValueGenderId = rootView.findViewById<TextView?>(R.id.txvValueGender) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueGender)),
        )
        val txvValueGrossIncomeId = rootView.findViewById<TextView?>(R.id.txvValueGrossIncome) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueGrossIncome)),
        )
        val txvValueHomePhoneNumberId =
            rootView.findViewById<TextView?>(R.id.txvValueHomePhoneNumber) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueHomePhoneNumber)),
            )
        val txvValueJobTitleId = rootView.findViewById<TextView?>(R.id.txvValueJobTitle) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueJobTitle)),
        )
        val txvValueMailingAddressId =
            rootView.findViewById<TextView?>(R.id.txvValueMailingAddress) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueMailingAddress)),
            )
        val txvValueMaritalId = rootView.findViewById<TextView?>(R.id.txvValueMarital) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueMarital)),
        )
        val txvValueMotherNameId = rootView.findViewById<TextView?>(R.id.txvValueMotherName) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueMotherName)),
        )
        val txvValueNameId = rootView.findViewById<TextView?>(R.id.txvValueName) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueName)),
        )
        val txvValueName2Id = rootView.findViewById<TextView?>(R.id.txvValueName2) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueName2)),
        )
        val txvValueNameCCId = rootView.findViewById<TextView?>(R.id.txvValueNameCC) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueNameCC)),
        )
        // findViewById ignores visibility, so a value view that is GONE, or hidden through one of
        // the Groups above, still satisfies its lookup.
        val txvValueNikId = rootView.findViewById<TextView?>(R.id.txvValueNik) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueNik)),
        )
        val txvValueNpwpId = rootView.findViewById<TextView?>(R.id.txvValueNpwp) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueNpwp)),
        )
        val txvValueOccupationId = rootView.findViewById<TextView?>(R.id.txvValueOccupation) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueOccupation)),
        )
        val txvValueOfficeAddressId =
            rootView.findViewById<TextView?>(R.id.txvValueOfficeAddress) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueOfficeAddress)),
            )
        val txvValueOfficeCityId = rootView.findViewById<TextView?>(R.id.txvValueOfficeCity) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueOfficeCity)),
        )
        val txvValueOfficeDistrictId =
            rootView.findViewById<TextView?>(R.id.txvValueOfficeDistrict) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueOfficeDistrict)),
            )
        val txvValueOfficePhoneId =
            rootView.findViewById<TextView?>(R.id.txvValueOfficePhone) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueOfficePhone)),
            )
        val txvValueOfficePostalCodeId =
            rootView.findViewById<TextView?>(R.id.txvValueOfficePostalCode) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueOfficePostalCode)),
            )
        val txvValueOfficeProvinceId =
            rootView.findViewById<TextView?>(R.id.txvValueOfficeProvince) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueOfficeProvince)),
            )
        val txvValueOfficeRtRwId =
            rootView.findViewById<TextView?>(R.id.txvValueOfficeRtRw) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueOfficeRtRw)),
            )
        val txvValueOfficeSubDistrictId =
            rootView.findViewById<TextView?>(R.id.txvValueOfficeSubDistrict) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueOfficeSubDistrict)),
            )
        // Views from an include tag are found the same way, because they become part of this tree.
        // Views in a ViewStub that has not been inflated are not in the tree yet, and would
        // trigger the exception.
        val txvValuePaymentTypeCCId =
            rootView.findViewById<TextView?>(R.id.txvValuePaymentTypeCC) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValuePaymentTypeCC)),
            )
        val txvValuePhoneId = rootView.findViewById<TextView?>(R.id.txvValuePhone) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValuePhone)),
        )
        val txvValuePostalCodeId = rootView.findViewById<TextView?>(R.id.txvValuePostalCode) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValuePostalCode)),
        )
        val txvValueProvinceId = rootView.findViewById<TextView?>(R.id.txvValueProvince) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueProvince)),
        )
        val txvValueRelationNameId =
            rootView.findViewById<TextView?>(R.id.txvValueRelationName) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueRelationName)),
            )
        val txvValueRelationNumberId =
            rootView.findViewById<TextView?>(R.id.txvValueRelationNumber) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueRelationNumber)),
            )
        val txvValueRelationPhoneId =
            rootView.findViewById<TextView?>(R.id.txvValueRelationPhone) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueRelationPhone)),
            )
        val txvValueRelationStatusId =
            rootView.findViewById<TextView?>(R.id.txvValueRelationStatus) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueRelationStatus)),
            )
        // The thrown type is Kotlin's NullPointerException, an alias for
        // java.lang.NullPointerException, which is the same type the !! on parent throws. Only the
        // message tells a missing view apart from a missing parent.
        val txvValueRtRwId = rootView.findViewById<TextView?>(R.id.txvValueRtRw) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueRtRw)),
        )
        val txvValueSendEId = rootView.findViewById<TextView?>(R.id.txvValueSendE) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueSendE)),
        )
        val txvValueStatusResidenceId =
            rootView.findViewById<TextView?>(R.id.txvValueStatusResidence) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueStatusResidence)),
            )
        val txvValueSubDistrictId =
            rootView.findViewById<TextView?>(R.id.txvValueSubDistrict) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueSubDistrict)),
            )
        val txvValueTypeBusinessId =
            rootView.findViewById<TextView?>(R.id.txvValueTypeBusiness) ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(rootView.resources.getResourceName(R.id.txvValueTypeBusiness)),
            )
        val txvValueTypeCCId = rootView.findViewById<TextView?>(R.id.txvValueTypeCC) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueTypeCC)),
        )
        // This is the final lookup. Once it passes, every required child is known to exist and to
        // have its requested type, and the rootView cast below is the only runtime check left.
        val txvValueWorkPeriodId = rootView.findViewById<TextView?>(R.id.txvValueWorkPeriod) ?: throw NullPointerException(
            "Missing required view with ID: "
                .plus(rootView.resources.getResourceName(R.id.txvValueWorkPeriod)),
        )
        // The arguments are positional, so their order must match the binding constructor's
        // parameter list exactly. Many neighbours share the TextView type, so swapping two of them
        // still compiles but gives each field the other's view. Only the rootView cast is checked
        // here at runtime, and it requires the layout's top element to be a ConstraintLayout or
        // subclass. Every other value already has the static type it is cast to, so those casts
        // cannot fail.
        return FragmentStepConfirmationDataCcBinding(
            rootView as androidx.constraintlayout.widget.ConstraintLayout,
            btnNextId as android.widget.Button,
            clCCAppDataId as androidx.constraintlayout.widget.ConstraintLayout,
            clOccupationDataId as androidx.constraintlayout.widget.ConstraintLayout,
            clPersonalDataId as androidx.constraintlayout.widget.ConstraintLayout,
            clRelationDataId as androidx.constraintlayout.widget.ConstraintLayout,
            groupAppDataId as androidx.constraintlayout.widget.Group,
            groupAppDataManualId as androidx.constraintlayout.widget.Group,
            groupMhsDataId as androidx.constraintlayout.widget.Group,
            groupOccupationDataId as androidx.constraintlayout.widget.Group,
            groupPersonalDataId as androidx.constraintlayout.widget.Group,
            groupRelationDataId as androidx.constraintlayout.widget.Group,
            imgBackId as com.elvera.mbanking.customview.MNCNewToolbar,
            imgDropDownId as androidx.appcompat.widget.AppCompatImageView,
            imgDropDown2Id as androidx.appcompat.widget.AppCompatImageView,
            imgDropDown3Id as androidx.appcompat.widget.AppCompatImageView,
            imgDropDown4Id as androidx.appcompat.widget.AppCompatImageView,
            imgLogoId as androidx.appcompat.widget.AppCompatImageView,
            imgLogo2Id as androidx.appcompat.widget.AppCompatImageView,
            imgLogo3Id as androidx.appcompat.widget.AppCompatImageView,
            imgLogo4Id as androidx.appcompat.widget.AppCompatImageView,
            lineId as android.view.View,
            line2Id as android.view.View,
            line3Id as android.view.View,
            line4Id as android.view.View,
            rlAppDataId as android.widget.RelativeLayout,
            rlOccupationDataId as android.widget.RelativeLayout,
            rlPersonalDataId as android.widget.RelativeLayout,
            rlRelationDataId as android.widget.RelativeLayout,
            txvDescId as android.widget.TextView,
            txvTitleId as android.widget.TextView,
            txvTitleAddressId as android.widget.TextView,
            txvTitleAutoPaymentCCId as android.widget.TextView,
            txvTitleBankAccountId as android.widget.TextView,
            txvTitleBornId as android.widget.TextView,
            txvTitleCityId as android.widget.TextView,
            txvTitleDistrictId as android.widget.TextView,
            txvTitleEducationId as android.widget.TextView,
            txvTitleEmployeeIdId as android.widget.TextView,
            txvTitleGenderId as android.widget.TextView,
            txvTitleGrossIncomeId as android.widget.TextView,
            txvTitleHomePhoneNumberId as android.widget.TextView,
            txvTitleJobTitleId as android.widget.TextView,
            txvTitleMailingAddressId as android.widget.TextView,
            txvTitleMaritalId as android.widget.TextView,
            txvTitleMotherNameId as android.widget.TextView,
            txvTitleNameId as android.widget.TextView,
            txvTitleName2Id as android.widget.TextView,
            txvTitleNameCCId as android.widget.TextView,
            txvTitleNikId as android.widget.TextView,
            txvTitleNpwpId as android.widget.TextView,
            txvTitleOccupationId as android.widget.TextView,
            txvTitleOfficeAddressId as android.widget.TextView,
            txvTitleOfficeCityId as android.widget.TextView,
            txvTitleOfficeDistrictId as android.widget.TextView,
            txvTitleOfficePhoneId as android.widget.TextView,
            txvTitleOfficePostalCodeId as android.widget.TextView,
            txvTitleOfficeProvinceId as android.widget.TextView,
            txvTitleOfficeRtRwId as android.widget.TextView,
            txvTitleOfficeSubDistrictId as android.widget.TextView,
            txvTitlePaymentTypeCCId as android.widget.TextView,
            txvTitlePhoneId as android.widget.TextView,
            txvTitlePostalCodeId as android.widget.TextView,
            txvTitleProvinceId as android.widget.TextView,
            txvTitleRelationNameId as android.widget.TextView,
            txvTitleRelationNumberId as android.widget.TextView,
            txvTitleRelationPhoneId as android.widget.TextView,
            txvTitleRelationStatusId as android.widget.TextView,
            txvTitleRtRwId as android.widget.TextView,
            txvTitleSendEId as android.widget.TextView,
            txvTitleStatusResidenceId as android.widget.TextView,
            txvTitleSubDistrictId as android.widget.TextView,
            txvTitleTypeBusinessId as android.widget.TextView,
            txvTitleTypeCCId as android.widget.TextView,
            txvTitleWorkPeriodId as android.widget.TextView,
            txvValueAddressId as android.widget.TextView,
            txvValueAutoPaymentCCId as android.widget.TextView,
            txvValueBankAccountId as android.widget.TextView,
            txvValueBornId as android.widget.TextView,
            txvValueCityId as android.widget.TextView,
            txvValueDistrictId as android.widget.TextView,
            txvValueEducationId as android.widget.TextView,
            txvValueEmployeeIdId as android.widget.TextView,
            txvValueGenderId as android.widget.TextView,
            txvValueGrossIncomeId as android.widget.TextView,
            txvValueHomePhoneNumberId as android.widget.TextView,
            txvValueJobTitleId as android.widget.TextView,
            txvValueMailingAddressId as android.widget.TextView,
            txvValueMaritalId as android.widget.TextView,
            txvValueMotherNameId as android.widget.TextView,
            txvValueNameId as android.widget.TextView,
            txvValueName2Id as android.widget.TextView,
            txvValueNameCCId as android.widget.TextView,
            txvValueNikId as android.widget.TextView,
            txvValueNpwpId as android.widget.TextView,
            txvValueOccupationId as android.widget.TextView,
            txvValueOfficeAddressId as android.widget.TextView,
            txvValueOfficeCityId as android.widget.TextView,
            txvValueOfficeDistrictId as android.widget.TextView,
            txvValueOfficePhoneId as android.widget.TextView,
            txvValueOfficePostalCodeId as android.widget.TextView,
            txvValueOfficeProvinceId as android.widget.TextView,
            txvValueOfficeRtRwId as android.widget.TextView,
            txvValueOfficeSubDistrictId as android.widget.TextView,
            txvValuePaymentTypeCCId as android.widget.TextView,
            txvValuePhoneId as android.widget.TextView,
            txvValuePostalCodeId as android.widget.TextView,
            txvValueProvinceId as android.widget.TextView,
            txvValueRelationNameId as android.widget.TextView,
            txvValueRelationNumberId as android.widget.TextView,
            txvValueRelationPhoneId as android.widget.TextView,
            txvValueRelationStatusId as android.widget.TextView,
            txvValueRtRwId as android.widget.TextView,
            txvValueSendEId as android.widget.TextView,
            txvValueStatusResidenceId as android.widget.TextView,
            txvValueSubDistrictId as android.widget.TextView,
            txvValueTypeBusinessId as android.widget.TextView,
            txvValueTypeCCId as android.widget.TextView,
            txvValueWorkPeriodId as android.widget.TextView,
        )
    }
}
