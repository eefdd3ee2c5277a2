/*
 * Turns a completed PIN entry into the value handed to PinInputSheet's listener, then closes the
 * sheet. The decrypted "nomorhp" preference is reversed, joined with the result of isPinEntered(),
 * and hashed with hashToHex. That hash and the decrypted "nomorhp" value then go through
 * deriveHexKey. The derived value is wrapped in random characters from the sheet's digits and
 * letters before delivery.
 */
package app.ui.sheet;

import java.util.Random;

import app.ui.callbacks.CryptoHelper;

public final class HpCodeSubmitTask implements Runnable {
    public final PinInputSheet owner;

    @Override
    public final void run() {
        PinInputSheet owner = this.owner;
        // The preference is read and decrypted twice: here to be reversed, and below in its stored
        // order as deriveHexKey's second input.
        StringBuffer stringBuffer = new StringBuffer(owner.getPinRealm().getDecryptedPref("nomorhp"));
        String noHPrev = stringBuffer.reverse().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noHPrev, "StringBuffer(realmHelper\u2026HP)).reverse().toString()");
        CryptoHelper cryptoHelper = owner.getCryptoHelper();
        StringBuilder sb = new StringBuilder();
        sb.append(noHPrev);
        sb.append(owner.isPinEntered());
        String SHA256 = cryptoHelper.hashToHex(sb.toString());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(SHA256, "cryptor.SHA256(noHPrev + hasil)");
        CryptoHelper cryptoHelper2 = owner.getCryptoHelper();
        String decryptedPref = owner.getPinRealm().getDecryptedPref("nomorhp");
        String derivedPIN = cryptoHelper2.deriveHexKey(SHA256, decryptedPref);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(derivedPIN, "cryptor.PBKDF2WithHmacSH\u2026ref(GlobalConst.NOMORHP))");
        // The derived PIN is padded with 7 random leading and 2 random trailing characters.
        StringBuilder padded = new StringBuilder();
        // Each random character is drawn from getDigits() followed by getLetters(); an empty pool
        // makes nextInt throw IllegalArgumentException.
        String charPool = owner.getDigits() + owner.getLetters();
        int length = charPool.length();
        Random random = new Random();
        StringBuilder prefixBuilder = new StringBuilder();
        String prefix = "";
        for (int i = 0; i < 7; i++) {
            prefixBuilder.append(charPool.charAt(random.nextInt(length)));
            prefix = prefixBuilder.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefix, "builder.toString()");
        }
        padded.append(prefix);
        padded.append(derivedPIN);
        String charPool2 = owner.getDigits() + owner.getLetters();
        int length2 = charPool2.length();
        Random random2 = new Random();
        StringBuilder suffixBuilder = new StringBuilder();
        String suffix = "";
        for (int i2 = 0; i2 < 2; i2++) {
            suffixBuilder.append(charPool2.charAt(random2.nextInt(length2)));
            suffix = suffixBuilder.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(suffix, "builder.toString()");
        }
        padded.append(suffix);
        // The result has 7 + derivedPIN length + 2 characters, e.g. a 64-character derived value
        // becomes 73 characters.
        String pinGenerated = padded.toString();
        PinInputSheet.Listener listener = owner.listener;
        // With no listener the value is discarded, but the sheet is still dismissed.
        if (listener != null) {
            listener.onPinEntered(pinGenerated);
        }
        owner.getBottomSheet().dismiss();
    }

    public HpCodeSubmitTask(PinInputSheet owner) {
        this.owner = owner;
    }
}
