package com.elvera.mbanking.help;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;

import app.callback.Callback;

@SuppressLint("AppCompatCustomView")
public class GoEditText extends EditText {

    public ArrayList<Callback> pasteListeners = new ArrayList<Callback>();

    // Constructor
    public GoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Registers a listener that is notified after text is pasted
    public void addPasteListener(Callback pl) {
        try {
            pasteListeners.add(pl);
        }catch(NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Override paste 
    @Override
    public boolean onTextContextMenuItem(int id) {
        // The paste runs first, so listeners see the pasted text, and the result is returned
        // whatever the listeners do.
        boolean consumed = super.onTextContextMenuItem(id);
        // id is from android.R.id
        switch (id) {
            case android.R.id.paste:
                // Call all listeners registered to paste
                for (Callback pl : pasteListeners) {
                    pl.run();
                }
                break;
        }
        return consumed;
    }


}
