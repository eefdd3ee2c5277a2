/*
 * When run, copies the code and title of the captured card-type response into the step four
 * fragment's temporary user data and then moves navigation on to step five. Both the fragment and
 * the response are fixed at construction, so each runnable acts on exactly the item it was built
 * with.
 */
package app.qualebex.listeners;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.qualeBex.fragment.StepFourCCFragment;
import com.elvera.mbanking.view.qualeBex.model.UserDataSaveTemp;

import app.qualebex.model.GetCreditCardTypeResp;
import kotlin.jvm.internal.Intrinsics;

public final class CardTypeSelectRunnable implements Runnable {
    public final StepFourCCFragment this$0;
    public final GetCreditCardTypeResp $item;

    public CardTypeSelectRunnable(StepFourCCFragment stepFourCCFragment, GetCreditCardTypeResp ccCardTypeResp) {
        this.this$0 = stepFourCCFragment;
        this.$item = ccCardTypeResp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StepFourCCFragment this$0 = this.this$0;
        GetCreditCardTypeResp ccCardTypeResp = this.$item;
        int i = StepFourCCFragment.initialIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(ccCardTypeResp, "$item");
        UserDataSaveTemp userData = this$0.userData;
        // The code and title are stored only when userData exists. Navigation to step five happens
        // either way, so with a null userData the flow moves on without a saved card type.
        if (userData != null) {
            userData.setCard_type(ccCardTypeResp.getCode());
            userData.setCard_type_name(ccCardTypeResp.getTitle());
        }
        Intrinsics.checkParameterIsNotNull(this$0, "$this$findNavController");
        // The controller is looked up from the fragment at run time.
        // NavHostFragment.findNavController throws IllegalStateException if the fragment has no
        // navigation host.
        NavController findNavController = NavHostFragment.findNavController(this$0);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.navigate(R.id.action_nav_step_four_to_nav_step_five, null);
    }
}
