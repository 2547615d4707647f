/*
 * Stand-in of the Zebra NFC VAS service (not the real service app, com.zebra.nfcvas): the binder
 * that ZebraNfcVas binds to. It keeps the Apple and Google wallet settings that the app sends, and
 * answers a tag held to the reader with the pass a test presents: read when the pass is of a kind
 * configured with its key (an Apple pass also needs a configured pass type id, a Google pass the
 * configured collector id), refused otherwise.
 */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.nfc.NdefRecord;
import android.nfc.Tag;

import com.zebra.nfcvas.Pass;
import com.zebra.nfcvas.VasType;
import com.zebra.nfcvas.ZebraNfcVas;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import aidl.IZNFCVAService;

public class ZebraVasService extends IZNFCVAService.Stub {

    private String applePrivateKey, googlePrivateKey, collectorId, merchantUrl;
    private String[] passTypeIds = new String[0];
    private final List<VasType> added = new ArrayList<>();
    private VasType presentedType;
    private String presentedId;
    private byte[] presentedPayload;

    /** Installs the service app, signed with the Zebra certificate that ZebraNfcVas checks. */
    public static void installSigned(Application app, ApplicationInfo appInfo) {
        PackageInfo vasApp = new PackageInfo();
        vasApp.packageName = appInfo.packageName;
        vasApp.applicationInfo = appInfo;
        vasApp.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        byte[][] zebraCerts = ReflectionHelpers.getField(new ZebraNfcVas(app, null), "UnPrivilagedCertByteArrays");
        ((ShadowSigningInfo) Shadow.extract(vasApp.signingInfo)).setSignatures(new Signature[]{new Signature(zebraCerts[0])});
        shadowOf(app.getPackageManager()).installPackage(vasApp);
    }

    /** The wallet pass on the phone held to the reader: its kind, pass type or collector id, and payload. */
    public synchronized void presentPass(VasType type, String id, String payload) {
        presentedType = type;
        presentedId = id;
        presentedPayload = payload.getBytes(StandardCharsets.UTF_8);
    }

    public synchronized List<VasType> configured() {
        return new ArrayList<>(added);
    }

    @Override public void VasConfig() { }
    @Override public void ZebraNfcVas() { }
    @Override public void SmartTapVasConfig() { }
    @Override public synchronized void setPrivateKey(String key) { applePrivateKey = key; }
    @Override public void setFilter(byte[] filter, int filterType) { }
    @Override public synchronized void setMerchantURL(String url) { merchantUrl = url; }
    @Override public synchronized void setPassTypeIds(String[] ids) { passTypeIds = ids; }
    @Override public synchronized void setCollectorID(String id) { collectorId = id; }
    @Override public synchronized void setGooglePrivateKey(String key, int version) { googlePrivateKey = key; }
    @Override public void setServiceType(int[] serviceTypes) { }
    @Override public void setMerchantNameNdefRecord(NdefRecord record) { }
    @Override public void setStoreLocationIdNdefRecord(NdefRecord record) { }
    @Override public synchronized void addAppleVas() { added.add(VasType.APPLE_VAS); }
    @Override public synchronized void addGoogleVas() { added.add(VasType.GOOGLE_SMART_TAP); }
    @Override public void setVasConfig() { }
    @Override public void setVasConfigs() { }
    @Override public synchronized void clearConfigs() { added.clear(); }
    @Override public String getVersionString() { return "stand-in 1.0"; }
    @Override public byte[] getVersion() { return new byte[]{1, 0}; }

    @Override
    public synchronized Pass onTagDiscovered(Tag tag) {
        if (presentedType == null) {
            return new Pass(VasType.UNKNOWN, Pass.Result.NotVas);
        }
        VasType type = presentedType;
        presentedType = null;
        if (!added.contains(type)) {
            return new Pass(type, Pass.Result.VasNotActive);
        }
        if (type == VasType.APPLE_VAS) {
            if (applePrivateKey == null) return new Pass(type, Pass.Result.NoPrivateKey);
            if (!Arrays.asList(passTypeIds).contains(presentedId)) return new Pass(type, Pass.Result.NotVas);
            return new Pass(type, Pass.Result.Success, "9000", presentedPayload, presentedId, merchantUrl == null ? null : merchantUrl.getBytes(StandardCharsets.UTF_8));
        }
        if (googlePrivateKey == null) return new Pass(type, Pass.Result.NoPrivateKey);
        if (!presentedId.equals(collectorId)) return new Pass(type, Pass.Result.NotVas);
        return new Pass(type, Pass.Result.Success, "9000", presentedPayload);
    }
}
