/*
 * Runnable run when the session timer expires; it sends the user to login through the application
 * only if the activity is currently resumed.
 */
package app.ui.callbacks;

import com.elvera.mbanking.utils.BaseLangguage;

public class SessionTimeoutTask implements Runnable{
    public final TimeoutActivity activity;
    public SessionTimeoutTask(TimeoutActivity activity){
        this.activity = activity;
    }
    @Override
    public void run(){
        if(this.activity.resumed){
            ((BaseLangguage) activity.getApplicationContext()).redirectToLogin(this.activity);
        }
    }

}
