/*
 * Gathers static helpers that build network requests, intents, bundles, strings and inflated views
 * for the app's screens. Many helpers take a value together with the name to report to Kotlin's
 * null checks, which throw when the value is null, and then do one step on the objects passed in.
 * Request helpers add headers to a post builder, encrypt a JSON body through AppHelper and turn a
 * builder into an Observable, so headers and body must be on the builder before the call is built.
 * The class has no fields, so each method works only on its arguments and the helpers it calls.
 * The lower group forwards under other names to the helpers above or to AppHelper, AppUtilsKt and
 * a liveness SDK.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.activity.NotifActivity;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitDeliveryAddressFormActivity;
import com.elvera.mbanking.view.cardlessbiller.HowToCardLessActivity;
import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestInOutActivity;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.viewbinding.ViewBinding;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.androidnetworking.common.ANRequest;
import app.util2.AppUtilsKt;
import com.google.gson.Gson;
import app.ui.callbacks.JsonHelper;
import app.address.form.AddressFormFragment;
import app.address.form.OccupationFragment;
import app.ekyc.taspen.otp.PersonalDataFragment;
import app.util3.AppHelper;
import app.util3.RealmHelper;
import app.model.GeneralOptionModel;
import app.transfer.TransferOption;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.OkHttpClient;

/**
 * Small static helpers shared by screens, fragments and network code.
 */
public  class AppUtils {

    /**
     * Builds a post request for url carrying two headers, added in argument order, and returns the
     * builder so callers can still add a body before building the call.
     */
    public static com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder createRequest(String url, String header1, String value1, String header2, String value2) {
        com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder cr = new com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder(url);
        cr.addHeaders(header1, value1);
        cr.addHeaders(header2, value2);
        return cr;
    }

    /**
     * The given option is stored through helper first; the returned TransferOption is a fresh
     * object made from prefKey and product, not the stored one.
     */
    public static TransferOption registerAndCreate(RealmHelper helper, TransferOption option, String prefKey, String product) {
        helper.savePref(option);
        return new TransferOption(prefKey, product);
    }

    /**
     * Reads and decrypts the preference under prefKey, then null-checks it twice (once as an
     * expression, once as a parameter) and also checks value1, so a missing preference or null
     * value1 throws instead of returning null.
     */
    public static String decodeAndCheck(RealmHelper helper, String prefKey, String tag, String value1, String refi, String bankCodeTrimmed) {
        String refiOne = helper.getDecryptedPref(prefKey);
        Intrinsics.checkNotNullExpressionValue(refiOne, tag);
        Intrinsics.checkNotNullParameter(value1, refi);
        Intrinsics.checkNotNullParameter(refiOne, bankCodeTrimmed);
        return refiOne;
    }

    /**
     * The color resource is resolved through view's context but applied to textView; the two may
     * be different views, which only matters if their contexts differ in theme.
     */
    public static void setColorFromContext(TextView view, int colorId, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(view.getContext(), colorId));
    }

    public static StringBuilder newBuilderWithChar(char sep) {
        return new StringBuilder().append(sep);
    }


    /**
     * Resolves resId through the fragment's context; requireContext throws if the fragment is not
     * attached, so call this only between attach and detach.
     */
    public static String getFragmentString(StepSevenCCFragment fragment, int resId, String format) {
        String to = fragment.requireContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(to, format);
        return to;
    }

    /**
     * Stores the current text under keyN in args, then returns the fragment's binding so the
     * caller can keep filling fields in one chain.
     */
    public static ViewBinding putTextAndGetAddressBinding(TextView textView, Bundle args, String keyN, AddressFormFragment addressFormFragment) {
        args.putString(keyN, textView.getText().toString());
        return addressFormFragment.getBinding();
    }

    public static ViewBinding putTextAndGetOccupationBinding(TextView textView, Bundle args, String keyN, OccupationFragment occupationFragment) {
        args.putString(keyN, textView.getText().toString());
        return occupationFragment.getBinding();
    }

    /**
     * Looks up resId in the activity's resources and throws, naming the value with getStartNotif,
     * if the lookup returned null.
     */
    public static String getRequestMoneyString(RequestMoneyActivity requestMoneyActivity, int resId, String getStartNotif) {
        String to = requestMoneyActivity.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(to, getStartNotif);
        return to;
    }

    /**
     * Loads the string array resId and hands all of its entries to the activity, which builds the
     * highlighted text from them.
     */
    public static SpannableString getSpannableSteps(HowToCardLessActivity activity, int resId, String message) {
        String[] steps = activity.getResources().getStringArray(resId);
        Intrinsics.checkNotNullExpressionValue(steps, message);
        return activity.createHighlightedText(steps);
    }

    /**
     * context is only null-checked; the intent is built from context1, so the two arguments may
     * differ.
     */
    public static Intent createIntent(Context context, String textWatcher, Context context1, Class iActivity) {
        Intrinsics.checkNotNullParameter(context, textWatcher);
        return new Intent(context1, iActivity);
    }

    /**
     * Null-checks zendeVoActivity, then returns an intent from activity1 to iActivity with one
     * string extra p set to v1; nothing is started here.
     */
    public static Intent createTopupIntent(Activity zendeVoActivity, String s, Activity activity1, Class iActivity, String p, String v1) {
        Intrinsics.checkNotNullParameter(zendeVoActivity, s);
        Intent intent1 = new Intent(activity1, iActivity);

        intent1.putExtra(p, v1);
        return intent1;
    }

    /**
     * With a non-null viewGroup the inflater attaches the layout and returns viewGroup itself, so
     * that root becomes the dialog's view; with null it returns the new layout's root view.
     */
    public static View inflateIntoDialog(LayoutInflater layoutInflater, int inflateLayout, ViewGroup viewGroup, AlertDialog.Builder builder, boolean setCancellable) {
        View to = layoutInflater.inflate(inflateLayout, viewGroup);
        builder.setView(to);
        builder.setCancelable(setCancellable);
        return to;
    }

    public static String formatIdr1(MNCNewEditText mNCNewEditText) {

        // Leading and trailing whitespace is removed, for example "  15000 " becomes "15000"; no
        // currency formatting happens here.
        String to = StringsKt.trim(mNCNewEditText.getText()).toString();

        return to;
    }

    /**
     * Appends onto whatever builder already holds; for String.class, an empty builder, " vs " and
     * "." the result is "String vs String.".
     */
    public static String appendSimpleNameTwice(Class iMessageParser, StringBuilder stringBuilder, String alertDialog, String end) {

        stringBuilder.append(iMessageParser.getSimpleName());
        stringBuilder.append(alertDialog);
        stringBuilder.append(iMessageParser.getSimpleName());
        stringBuilder.append(end);
        return stringBuilder.toString();


    }

    /**
     * The header value is the builder's existing content followed by the decrypted preference, for
     * example "Bearer " plus "abc" gives "Bearer abc"; the builder keeps that content afterwards.
     */
    public static void appendEncodedAndSend(RealmHelper helper, String prefKey, StringBuilder builder, ANRequest.PostRequestBuilder request, String refId) {
        builder.append(helper.getDecryptedPref(prefKey));
        request.addHeaders(refId, builder.toString());
    }

    public static void setTextColorFromResource(NotifActivity activity, int colorResId, TextView textView) {
        // Resources.getColor(int) resolves without a theme, so theme-dependent color resources
        // return their default value.
        int to = activity.getResources().getColor(colorResId);
        textView.setTextColor(to);
    }


    public static void animateRotation(AppCompatImageView appCompatImageView, float bgDegree, long duration) {
        // rotation sets an absolute target angle, not an offset, so repeating the call with the
        // same degree leaves the view still; the animator starts on its own.
        appCompatImageView.animate().rotation(bgDegree).setDuration(duration);
    }

    /**
     * color is a packed ARGB value, as in setWindowColor below.
     */
    public static void setWindowBackground(int color, Window window) {
        Drawable drawable = new ColorDrawable(color);
        window.setBackgroundDrawable(drawable);

    }

    /**
     * Same as createRequest but with a single header and the non-Rx builder type.
     */
    public static ANRequest.PostRequestBuilder createPair(String url, String header, String value) {
        ANRequest.PostRequestBuilder qr = new ANRequest.PostRequestBuilder(url);
        qr.addHeaders(header, value);
        return qr;
    }

    /**
     * Only the interceptor's level changes; the returned client is a new default OkHttpClient
     * built without reference to logging.
     */
    public static OkHttpClient createLoggingClient(com.androidnetworking.interceptors.HttpLoggingInterceptor logging, com.androidnetworking.interceptors.HttpLoggingInterceptor.Level BODY) {
        logging.setLevel(BODY);
        return new OkHttpClient();
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Java string concatenation writes the int in decimal, for example "id=" and 7 give "id=7".
     */
    public static String concatInt(String s, int value) {
        return s + value;
    }

    public static String concatIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatUri(String s, Uri uri) {
        return s + uri;
    }

    /**
     * A null value is written as "null", for example "x" and null give "xnull".
     */
    public static String concatObject(String s, Object value) {
        return (s + value).toString();
    }

    public static String concatType(String s, Type type) {
        return s + type;
    }

    /**
     * Appends to the builder in place, so its earlier content stays at the front of the returned
     * string.
     */
    public static String appendIntAndString(StringBuilder builder, int valueInt, String valueStr) {
        builder.append(valueInt);
        builder.append(valueStr);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String value1, String value2) {
        builder.append(value1);
        builder.append(value2);
        return builder.toString();
    }

    public static String appendStringChar(StringBuilder builder, String value, char array) {
        builder.append(value);
        builder.append(array);
        return builder.toString();
    }

    /**
     * A null Integer is appended as "null", for example null and ';' give "null;".
     */
    public static String appendIntegerChar(StringBuilder builder, Integer i, char array) {
        builder.append(i);
        builder.append(array);
        return builder.toString();
    }

    public static String concatFive(String param1, String s, String x, String xAppName, String x1) {
        return param1 + s + x + xAppName + x1;
    }

    /**
     * nae.toString() gives the exception class name followed by its message when one is set.
     */
    public static String appendExceptionMessage(NoSuchAlgorithmException nae, StringBuilder builder) {
        builder.append(nae.toString());
        return builder.toString();
    }

    public static String toJsonString(List pushActionApp, String json) {
        // Gson writes a null list as the string "null", so the null check after it passes for that
        // case too.
        String to = new Gson().toJson(pushActionApp);
        Intrinsics.checkNotNullExpressionValue(to, json);
        return to;
    }


    public static void copyUnmodifiableMap(HashMap modifiableActs) {
        // The unmodifiable copy is made and returned to nobody; the passed map is left unchanged.
        Collections.unmodifiableMap(new HashMap<>(modifiableActs));
    }

    /**
     * The set keeps one copy of each distinct string, so passing the same id twice adds it once.
     */
    public static void addAllToSet(HashSet heartReactIds, String x1, String x2, String x3, String x4) {
        heartReactIds.add(x1);
        heartReactIds.add(x2);
        heartReactIds.add(x3);
        heartReactIds.add(x4);
    }

    /**
     * The first pair is checked as an expression result and the other two as parameters; each
     * throws, naming the value with its paired name, at the first null in that order.
     */
    public static void checkExpressionAndPairs(String value1, String name1, String value2, String name2, String value3, String name3) {
        Intrinsics.checkNotNullExpressionValue(value1, name1);
        Intrinsics.checkNotNullParameter(value2, name2);
        Intrinsics.checkNotNullParameter(value3, name3);
    }

    public static void checkStringPairs(String value1, String name1, String value2, String name2, String value3, String name3) {
        // Checks run in argument order, so the first null value decides which name appears in the
        // exception.
        Intrinsics.checkNotNullParameter(value1, name1);

        Intrinsics.checkNotNullParameter(value2, name2);

        Intrinsics.checkNotNullParameter(value3, name3);
    }
    /**
     * Same as checkStringPairs with a fourth pair checked last.
     */
    public  static   void checkStringQuads(String value1, String name1, String value2, String name2, String value3, String name3, String value4, String name4) {
        Intrinsics.checkNotNullParameter(value1, name1);
        Intrinsics.checkNotNullParameter(value2, name2);
        Intrinsics.checkNotNullParameter(value3, name3);
        Intrinsics.checkNotNullParameter(value4, name4);
    }


    public  static String concatWithObject(String xmlrpc_param_not_a_struct, Fragment fragment, String string_data) {
      // The fragment is written through its toString, and a null fragment is written as "null".
      return    xmlrpc_param_not_a_struct +fragment+string_data;
    }





    /**
     * Offset divided by distanceY, then shifted: scaleInfo 10, minX 2, distanceY 4 and textBases 1
     * give (10-2)/4+1 = 3; distanceY 0 yields infinity or NaN rather than throwing.
     */
    public static float computeDivScale(float scaleInfo, float minX, float distanceY, float textBases) {
        float x1 = (scaleInfo - minX) / distanceY + textBases;
        return x1;
    }
    public static float computeLinearScale(float scaleObject, float minX, float distanceX, float glyphs) {
        // Linear map of the offset: scaleObject 10, minX 2, distanceX 4 and glyphs 1 give
        // (10-2)*4+1 = 33.
        float x1 = (scaleObject - minX) * distanceX + glyphs;
        return x1;
    }

    public static View inflateViewChecked(ViewGroup parent, String parentNonnull, int layoutId, ViewGroup attachToRoot,boolean b) {
            // Null-checks parent before its context is used; attachToRoot is the root passed to
            // inflate and b decides whether the view is attached to it.
            Intrinsics.checkNotNullParameter(parent, parentNonnull);
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // When b is true the inflater returns the root, not the newly inflated view.
        View inflatedView = from.inflate(layoutId, attachToRoot, b);
        return  inflatedView;
    }
    /**
     * Same as inflateViewChecked without the null check, so a null parent fails on getContext
     * instead.
     */
    public static View inflateView(ViewGroup parent,  int layoutId, ViewGroup attachToRoot,boolean b) {

        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflatedView = from.inflate(layoutId, attachToRoot, b);
        return inflatedView;

    }

        public static String concatWithTypeface(String str1, Typeface typeface, String attrName) {
                 return  str1+typeface+attrName;

        }

        public static String concatLong(String s, long max) {
            // The long is written in decimal, for example "max=" and 9000000000 give
            // "max=9000000000".
            return  s+ max;
        }



        public static StringBuilder newBuilderWithIntChar(int yuvBytesOneSecondTime, char c) {
                // 12 and ',' give a builder holding "12,"; the char is appended as a character,
                // not as its numeric code.
                return new StringBuilder().append(yuvBytesOneSecondTime).append(c);
        }

        public static StringBuilder newBuilderWithString(String s) {
                return new StringBuilder().append(s);
        }

        public static StringBuilder newBuilderWithIntBetween(String prefix, int value, String suffix) {
                // Returns the builder unfinished so callers can keep appending before toString.
                return new StringBuilder().append(prefix).append(value).append(suffix);
        }

        public static StringBuilder newBuilderWithTwoStrings(String first, String second) {
                return new StringBuilder().append(first).append(second);
        }

        public static StringBuilder newBuilderWithThreeStrings(String first, String second, String third) {
                return new StringBuilder().append(first).append(second).append(third);
        }

        public static StringBuilder newBuilderWithFiveStrings(String first, String second, String third, String fourth, String fifth) {
                return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
        }



        public static String concatWith2Int(String cRlf, int yySt1, String yyColon, int yySt) {
                // Both ints are written in decimal between the strings, for example "a", 1, ":"
                // and 2 give "a1:2".
                return cRlf + yySt1+ yyColon+yySt;

        }

        public static String getRequestDetailString(RequestMoneyDetailRequestActivity requestMoneyDetailRequestActivity, int resId, String getStartNotif) {
                // Same lookup as getRequestMoneyString, for a different activity type.
                String to =  requestMoneyDetailRequestActivity.getResources().getString(resId);
                Intrinsics.checkNotNullExpressionValue(to, getStartNotif);
                return to;
        }

        public static void startTopupActivity(Activity zendeVoActivity, String s, String s1, String s2, Activity activity1, Class iActivity, String p, String c1) {
                // Both checks run before the intent is built, so a null zendeVoActivity or s1
                // throws without starting anything.
                Intrinsics.checkNotNullParameter(zendeVoActivity, s);
                Intrinsics.checkNotNullParameter(s1, s2);
                Intent intent1 = new Intent(activity1, iActivity);

                intent1.putExtra(p, c1);

                // zendeVoActivity starts the intent even though it was created from activity1.
                zendeVoActivity.startActivity(intent1);
        }

        public static String getRequestInOutString(RequestMoneyDetailRequestInOutActivity requestMoneyDetailRequestInOutActivity, int resId, String s) {
                String to =  requestMoneyDetailRequestInOutActivity.getResources().getString(resId);
                Intrinsics.checkNotNullExpressionValue(to, s);
                return to;
        }

        public static Object parseJsonObject(JsonHelper mHelper, JSONObject json, String copyValueOf, Class itemTypeArray) {
            // Throws when mHelper is null, before the JSON object is serialised and handed to it
            // for parsing into itemTypeArray.
            Intrinsics.checkNotNull(mHelper);
            String to = json.toString();
            Intrinsics.checkNotNullExpressionValue(to, copyValueOf);
            return mHelper.fromJson(to, itemTypeArray);
        }

        public static Bundle createBundle(String  number, String phone, String value2, String encrypt2) {
                // A Bundle keeps one value per key, so if number and value2 are the same key,
                // encrypt2 replaces phone.
                Bundle bundle = new Bundle();
                bundle.putString(number, phone);
                bundle.putString(value2, encrypt2);
                return bundle;
        }

        public static <T> T parseJson(String json, Class<T> itemTypeArray) {
                // Gson returns null for a null or empty json string instead of throwing, so
                // callers must handle a null result.
                return new Gson().fromJson(json, itemTypeArray);
        }

        public static Gson convertAndCreateGson(com.google.gson.JsonObject element) {
                // The converted form of element is built and dropped; the Gson returned is a new
                // default instance unrelated to element.
                AppHelper.convertJson(element).toString();
                return new Gson();
        }

        public static String appendPositionDescription(XmlPullParser wpSvgParser, StringBuilder name, String attrEnd) {
        // The parser's position text goes in before attrEnd, so messages read as position first,
        // then the caller's suffix.
        name.append(wpSvgParser.getPositionDescription());
        name.append(attrEnd);

        return name.toString();

        }

        public static io.reactivex.Observable buildJsonRequest(com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder requestBuilder, String controlStatic, String yyyyMMddHHmm, String activityStatic, String debugParam, com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder checkedBuilder, String stringBuilder, JSONObject jsonObject, com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder builder, Class  remoteDatas) {

                // Headers and the encrypted body go onto requestBuilder while the call is built
                // from builder, so they reach the call only when both arguments are the same
                // builder object; checkedBuilder is only null-checked.
                Intrinsics.checkNotNullExpressionValue(requestBuilder, controlStatic);
                // The header value is the two strings joined with nothing between them.
                requestBuilder.addHeaders(debugParam, yyyyMMddHHmm + activityStatic);
                Intrinsics.checkNotNullExpressionValue(checkedBuilder, stringBuilder);
                requestBuilder.addJSONObjectBody(AppHelper.encryptJson(jsonObject));
                com.rx2androidnetworking.Rx2ANRequest restApiCall = new com.rx2androidnetworking.Rx2ANRequest(builder);
                // The Observable parses the response body into remoteDatas when subscribed.
                return  restApiCall.getObjectObservable(remoteDatas);

        }

        public static Map unmodifiableCopy(HashMap pushTokenApps) {
                // Copying first means later changes to pushTokenApps do not show through the
                // returned map, and writes to the returned map throw
                // UnsupportedOperationException.
                HashMap copy = new HashMap<>(pushTokenApps);
                return Collections.unmodifiableMap(copy);
        }

        public static OkHttpClient setTimeoutBuilder(OkHttpClient.Builder builder, long CONNECTION_TIMEOUT, TimeUnit seconds, OkHttpClient.Builder builder1) {
                // The write timeout is set on builder but builder1 is built, so the timeout
                // applies only when both arguments are the same builder.
                builder.writeTimeout(CONNECTION_TIMEOUT,seconds);

                return  builder1.build();
        }

        public static String logAndReturn(int tagResponseCode, Throwable f, Throwable throwable) {
                // The code becomes its decimal text, for example 404 gives "404"; only throwable
                // is recorded, f is not.
                String tag = String.valueOf(tagResponseCode);
                f.toString();
                AppHelper.recordException(throwable);
                return tag;

        }

        public static void appendAndSetText(String response, StringBuilder denomBuilder, TextView premiumCredit) {
        // The formatted amount is appended after any text already in denomBuilder, and the whole
        // builder becomes the view's text.
        denomBuilder.append(AppHelper.formatIdr(response));
        premiumCredit.setText(denomBuilder.toString());

        }

        public static String concatStrings(String loadURL, String url) {
                return  loadURL+url;
        }

        public static Intent createExtraIntent(Context context, String ctz, String fullName, String formattedAddress, Context activity1, Class iActivity, String p, String value) {
                // Both pairs are checked before the intent is built; fullName is only checked, not
                // put into the intent.
                Intrinsics.checkNotNullParameter(context, ctz);
                Intrinsics.checkNotNullParameter(fullName, formattedAddress);
                Intent intent = new Intent(activity1, iActivity);

                intent.putExtra(p, value);
                return intent;
        }

        public static void moveCursorToEnd(EditText mobilePhoneNumber) {
                // Placing the cursor at the text length moves it after the last character; empty
                // text gives 0, which is still a valid position.
                int to= mobilePhoneNumber.getText().length();
                mobilePhoneNumber.setSelection(to);

        }

        /**
         * color is a packed ARGB color value, not a resource id. For example 0 leaves the window
         * fully transparent.
         */
        public static void setWindowColor(Window window, int color) {
                // Throws for a null window instead of failing later inside setBackgroundDrawable.
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(color));
        }

        public static void setLiveValue(String key, GeneralOptionModel optionModel, MutableStateFlow mutableLiveData) {
            // The key and option are emitted as one pair; a StateFlow skips a value equal to its
            // current one, and Pair compares by both parts, so setting the same key and equal
            // option again notifies no collector.
            mutableLiveData.setValue(new Pair<>(key, optionModel));
        }


        public static String appendRecyclerLabel(RecyclerView recyclerView, StringBuilder builder) {
            // The RecyclerView is appended through its toString, after the builder's existing
            // content.
            builder.append(recyclerView);
            return builder.toString();
        }

        public static int hashWithMultiplier(String hashable, int seed, int multiplier) {
                // Integer arithmetic wraps on overflow; for "a" (hash 97), seed 1 and multiplier
                // 31 the result is (97+1)*31 = 3038.
                return (hashable.hashCode() + seed) * multiplier;
        }



        public static int computeRatio(int selectState, int preBounds, int itemWidth, int fullScale) {
        // Multiplication runs before integer division, so 3, 10, 4 and 1 give 30/4+1 = 8;
        // itemWidth 0 throws ArithmeticException.
        return selectState * preBounds / itemWidth + fullScale;
        }

        public static ViewBinding putEditTextIntoBundle(MNCNewEditText mNCNewEditText, Bundle args, String keyN, PersonalDataFragment fragment) {
            // Stores the field's current text under keyN in args, then returns the fragment's
            // binding for further writes.
            args.putString(keyN, mNCNewEditText.getText());
            return fragment.getBinding();
        }

        public static void putTextIntoBundle(TextView textView, Bundle args, String keyN) {
            args.putString(keyN, textView.getText().toString());
        }

        public static ArrayList putListAndCreate(int key, HashMap listDataChild, ArrayList keyCateg, int lista, String categ) {
                // keyCateg is stored under the boxed key, replacing any list already there for
                // that key.
                listDataChild.put(key, keyCateg);
            // lista is only the initial capacity, not content, so the returned list holds just
            // categ; a negative lista throws IllegalArgumentException.
            ArrayList list1 = new ArrayList<>(lista);
            list1.add(categ);
                return list1;
        }

        public static String getDebitAddressString(String mIncomingDeliveryAddress, String getStartNotif, DebitDeliveryAddressFormActivity activity, int resId, String Kirim) {
            // The incoming address is only checked for null; the returned string comes from resId
            // alone.
            Intrinsics.checkNotNullExpressionValue(mIncomingDeliveryAddress, getStartNotif);
            String to = activity.getString(resId);
            Intrinsics.checkNotNullExpressionValue(to, Kirim);
            return to; }

        public static ArrayList addAndPutList(ArrayList expandableListData, String groupName, int key, HashMap expandableListDetail, ArrayList keyCateg, int lista) {
                // The group name is appended to the list, and keyCateg replaces any earlier entry
                // under key in the map.
                expandableListData.add(groupName);
            expandableListDetail.put(key, keyCateg);
            // Returns a new empty list with capacity lista for the next group's children.
            return new ArrayList<>(lista);
        }

        public static String appendListChar(StringBuilder builder, List personalValue, char c) {
            // A list is written through its toString, for example [a, b] followed by ';' gives
            // "[a, b];".
            builder.append(personalValue);
            builder.append(c);
            return builder.toString();
        }





        // Names other callers use for the helpers above.

        public static StringBuilder newBuilder(String s) {
                // Both this and newStringBuilder forward to newBuilderWithString.
                return newBuilderWithString(s);
        }

        public static StringBuilder newStringBuilder(String s) {
                return newBuilderWithString(s);
        }

        public static StringBuilder newBuilderTwo(String first, String second) {
                return newBuilderWithTwoStrings(first, second);
        }

        /**
         * Both this and clientWithLogging forward to createLoggingClient.
         */
        public static OkHttpClient assignAndCreate(com.androidnetworking.interceptors.HttpLoggingInterceptor logging, com.androidnetworking.interceptors.HttpLoggingInterceptor.Level level) {
                return createLoggingClient(logging, level);
        }

        public static OkHttpClient clientWithLogging(com.androidnetworking.interceptors.HttpLoggingInterceptor logging, com.androidnetworking.interceptors.HttpLoggingInterceptor.Level level) {
                return createLoggingClient(logging, level);
        }

        /**
         * Forwards to setTimeoutBuilder, with the same need to pass one builder object in both
         * positions.
         */
        public static OkHttpClient writeTimeoutAndBuild(OkHttpClient.Builder builder, long timeout, TimeUnit unit, OkHttpClient.Builder builder1) {
                return setTimeoutBuilder(builder, timeout, unit, builder1);
        }

        /**
         * This and createMethodPost both forward to createRequest unchanged.
         */
        public static com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder createJsonPost(String url, String header1, String value1, String header2, String value2) {
                return createRequest(url, header1, value1, header2, value2);
        }

        public static com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder createMethodPost(String url, String header1, String value1, String header2, String value2) {
                return createRequest(url, header1, value1, header2, value2);
        }

        public static com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder createPostRequestWithDefaultHttpClient(String url, String header1, String value1, String header2, String value2) {
                com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder request = createRequest(url, header1, value1, header2, value2);
                // The client is replaced only on this request builder; other requests keep theirs.
                request.setOkHttpClient(AppHelper.createDefaultHttpClient());
                return request;
        }

        public static io.reactivex.Observable createAuthorizedCall(com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder requestBuilder, String controlStatic, String prefix, String value, String header, com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder checkedBuilder, String stringBuilder, JSONObject jsonObject, com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder builder, Class responseType) {
                // Forwards every argument to the ten-argument buildJsonRequest, in the same order.
                return buildJsonRequest(requestBuilder, controlStatic, prefix, value, header, checkedBuilder, stringBuilder, jsonObject, builder, responseType);
        }

        /** The encrypted body goes onto builder, and the call is built from it. */
        public static io.reactivex.Observable buildJsonRequest(JSONObject jsonObject, com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder builder, Class responseType) {
                builder.addJSONObjectBody(AppHelper.encryptJson(jsonObject));
                // The Observable maps the response into responseType when subscribed; the body
                // must already be set, as it is in the line above.
                return new com.rx2androidnetworking.Rx2ANRequest(builder).getObjectObservable(responseType);
        }

        public static ANRequest.PostRequestBuilder postRequest(String url, String header, String value) {
                // Forwards to createPair with the same arguments.
                return createPair(url, header, value);
        }

        public static Gson createJsonParser(com.google.gson.JsonObject element) {
                // Forwards to convertAndCreateGson, so the returned Gson is a new default
                // instance.
                return convertAndCreateGson(element);
        }

        public static String getResourceString(StepSevenCCFragment fragment, int resId, String format) {
                // Forwards to getFragmentString, so the fragment must be attached when this is
                // called.
                return getFragmentString(fragment, resId, format);
        }

        public static void startActivityWithExtra(Activity zendeVoActivity, String s, String s1, String s2, Activity activity1, Class iActivity, String p, String c1) {
                // Forwards to startTopupActivity, which null-checks its arguments and starts the
                // activity.
                startTopupActivity(zendeVoActivity, s, s1, s2, activity1, iActivity, p, c1);
        }

        public static void applyColor(NotifActivity activity, int colorResId, TextView textView) {
                // Forwards to setTextColorFromResource, which resolves the color without a theme.
                setTextColorFromResource(activity, colorResId, textView);
        }

        public static String buildErrorMessage(int code, Throwable f, Throwable throwable) {
                // Returns only the code as text; the message of neither throwable is part of it.
                return logAndReturn(code, f, throwable);
        }

        public static void rotate(AppCompatImageView view, float degree, long duration) {
                // Forwards to animateRotation, so degree is an absolute angle.
                animateRotation(view, degree, duration);
        }

        public static String concatTypeface(String str1, Typeface typeface, String attrName) {
                // Forwards to concatWithTypeface, which writes the typeface through its toString.
                return concatWithTypeface(str1, typeface, attrName);
        }

        /** The entries joined with a space. */
        public static CharSequence toCharSequence(String[] entries) {
                // An empty array gives an empty string and a null entry is written as "null", for
                // example {"a", null} gives "a null".
                return String.join(" ", entries);
        }

        public static String getMasterDataCode(String value) {
                // Delegates to AppHelper with the raw value unchanged.
                return AppHelper.getMasterDataCode(value);
        }

        public static String getMasterDataName(String value, String language) {
                // Passes value and language straight to AppHelper.pickPart.
                return AppHelper.pickPart(value, language);
        }

        public static String maskCardNumber(String value) {
                // Delegates masking entirely to AppHelper; this method adds no checks of its own.
                return AppHelper.maskCardNumber(value);
        }

        public static void recordException(Throwable th) {
                // Forwards the throwable to AppHelper, the same recorder logAndReturn uses.
                AppHelper.recordException(th);
        }

        public static String getLanguage(Context context) {
                // Reads the saved language setting through the Kotlin helper in AppUtilsKt.
                return AppUtilsKt.getSavedLanguage(context);
        }

        public static boolean isSelectedLanguageEnglish(Context context) {
                // Delegates the check to AppUtilsKt, which reads the saved setting.
                return AppUtilsKt.isSelectedLanguageEnglish(context);
        }

        public static Context applySavedLanguage(Context context) {
                // Returns the context produced by AppUtilsKt; callers should use that returned
                // context, since it is the one the helper builds.
                return AppUtilsKt.applySavedLanguageTo(context);
        }

        public static void initLivenessSdk(android.app.Application application) {
                // Initialises the liveness SDK with the application and the Indonesia market
                // value.
                ai.advance.liveness.lib.GuardianLivenessDetectionSDK.init(application, ai.advance.liveness.lib.Market.Indonesia);
        }

        /** "SUCCESS" when the licence is accepted. */
        public static String verifyLicense(String license) {
                return ai.advance.liveness.lib.GuardianLivenessDetectionSDK.setLicenseAndCheck(license);
        }
}
