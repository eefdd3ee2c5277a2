/*
 * Converts an OCR response for an ID card into an OcrKtpData for the document presenter's view. On
 * success it reformats the birth date, copies each field from the response data, builds the
 * combined birth and RT/RW strings and passes the result to onSubmitted. On failure only the
 * message reaches onValidated.
 */
package app.ocr.handler;

import api.model.OCRKTP64Data;
import api.model.Ocrktp64Response;
import api.model.OcrKtpData;
import api.model.OcrKtpResponse;
import app.util3.AppHelper;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import io.reactivex.functions.Consumer;

public final class OcrDataConsumer implements Consumer {
    public final DocumentPresenter owner;

    public OcrDataConsumer(DocumentPresenter documentPresenter) {
        this.owner = documentPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Ocrktp64Response response = (Ocrktp64Response) obj;
        response.isSuccess();
        String debugText = "OCR DATA: " + response.getData();
        if (response.isSuccess()) {
            OCRKTP64Data data = response.getData();
            String birthDate;
            // Data may be null even on success; each field then falls back to null, and the view
            // still receives an object.
            if (data != null) {
                birthDate = data.getDateOfBirth();
            } else {
                birthDate = null;
            }
            // Converts the OCR date (yyyy/MM/dd) to dd-MM-yyyy; keeps the raw text if it cannot be parsed
            String formattedBirthDate;
            try {
                // A null or empty date skips parsing and yields the empty string.
                if (birthDate != null && birthDate.length() > 0) {
                    Date date = new SimpleDateFormat("yyyy/MM/dd").parse(birthDate);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    // Example: "1990/05/21" becomes "21-05-1990". Parsing is lenient by default,
                    // so a month of 13 rolls into the next year rather than failing.
                    formattedBirthDate = String.valueOf(date != null ? format.format(date) : null);
                } else {
                    formattedBirthDate = "";
                }
            } catch (ParseException e) {
                AppHelper.logException(e);
                formattedBirthDate = String.valueOf(birthDate);
            }
            // The combined birth string joins place and date with a comma, e.g. "Jakarta,
            // 21-05-1990", and StringBuilder appends a missing value as "null". RT and RW are
            // joined with a slash, e.g. "003/005".
            OcrKtpData ocrKtpData = new OcrKtpData(data != null ? data.getProvince() : null,
                    data != null ? data.getCity() : null, data != null ? data.getCustName() : null,
                    data != null ? data.getSex() : null, data != null ? data.getNik() : null,
                    new StringBuilder().append(data != null ? data.getPlaceOfBirth() : null).append(", ").append(formattedBirthDate).toString(),
                    data != null ? data.getBloodType() : null, data != null ? data.getAddress() : null,
                    data != null ? data.getSubDistrict() : null, data != null ? data.getDistrict() : null,
                    new StringBuilder().append(data != null ? data.getRt() : null).append('/')
                    .append(data != null ? data.getRw() : null).toString(), data != null ? data.getReligion() : null,
                    data != null ? data.getMaritalStatus() : null, data != null ? data.getOccupation() : null,
                    data != null ? data.getNationality() : null, data != null ? data.getExpiryDate() : null,
                    data != null ? data.getPlaceOfBirth() : null, formattedBirthDate);
            owner.view.onSubmitted(ocrKtpData);
        } else {
            // The other five constructor fields are null.
            owner.view.onValidated(new OcrKtpResponse(null, null, null, response.getMessage(), null, null));
        }
    }
}
