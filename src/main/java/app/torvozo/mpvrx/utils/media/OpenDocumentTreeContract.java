/*
 * One ActivityResultContract whose behaviour is chosen by classId: createIntent builds the launch
 * intent, getSynchronousResult may answer without launching, and parseResult turns the returned
 * intent and result code into a value. The same id drives all three methods, and each branch casts
 * the input and result to the types of its variant. Ids 0 and 3 open a document tree, 1 and 2 pick
 * content, 4 and 5 request permissions, 6 launches a given intent, and 7 and higher launch an
 * intent sender request.
 */
package app.torvozo.mpvrx.utils.media;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class OpenDocumentTreeContract extends ActivityResultContract {
    // Selects which activity result contract this instance implements.
    public final int classId;

    // Creates the multiple-MIME-type document picker variant; the flag is not used.
    public OpenDocumentTreeContract(boolean ignored) {
        // Delegates to the id constructor with 2, so createIntent expects a String array of MIME
        // types and parseResult returns the picked Uri or null.
        this(2);
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        Intent type;
        switch (this.classId) {
            case 0:
                type = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                // Starts the tree picker at the primary external storage root; the input is
                // ignored.
                type.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildRootUri("com.android.externalstorage.documents", "primary"));
                break;
            case 1:
                // Input is one MIME type string; the OPENABLE category limits results to content
                // that can be opened as a stream.
                type = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType((String) input);
                break;
            case 2:
                type = new Intent("android.intent.action.OPEN_DOCUMENT").putExtra("android.intent.extra.MIME_TYPES", (String[]) input).setType("*/*");
                break;
            case 3:
                Uri uri = (Uri) input;
                type = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                // A null input Uri leaves the picker at its default location instead of a chosen
                // starting point.
                if (uri != null) {
                    type.putExtra("android.provider.extra.INITIAL_URI", uri);
                }
                break;
            case 4:
                type = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", (String[]) input);
                break;
            case 5:
                // Wraps the single permission in a one-element array so the same permission
                // request action as in case 4 can be used.
                String[] permissions = new String[1];
                String permission = (String) input;
                permissions[0] = permission;
                type = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
                break;
            case 6:
                // The caller's intent is launched exactly as given.
                type = (Intent) input;
                break;
            case 7:
                type = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", (IntentSenderRequest) input);
                break;
            default:
                IntentSenderRequest intentSenderRequest = (IntentSenderRequest) input;
                type = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                Intent intent = intentSenderRequest.fillInIntent;
                if (intent != null) {
                    Bundle bundleExtra = intent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    if (bundleExtra != null) {
                        // Move the activity options from the fill-in intent onto the launch intent.
                        type.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                        intent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        if (intent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            IntentSender intentSender = intentSenderRequest.intentSender;
                            int flagsValues = intentSenderRequest.flagsValues;
                            int flagsMask = intentSenderRequest.flagsMask;
                            // When the fragment flag is set, the request is rebuilt with a null
                            // fill-in intent, keeping the sender and both flag values.
                            intentSenderRequest = new IntentSenderRequest(intentSender, null, flagsMask, flagsValues);
                        }
                    }
                }
                type.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", intentSenderRequest);
                // Logs only when FragmentManager logging is enabled at the verbose level.
                if (FragmentManagerImpl.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: " + type);
                }
                break;
        }
        return type;
    }

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        // Returning null means the intent must be launched; a SynchronousResult skips launching
        // and delivers its value directly.
        switch (this.classId) {
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                String[] permissions = (String[]) input;
                // An empty request returns an empty map at once, without launching anything.
                if (permissions.length == 0) {
                    java.util.Map emptyMap = MapsKt.emptyMap();
                    ActivityResultContract.SynchronousResult drawResult = new ActivityResultContract.SynchronousResult(emptyMap);
                    return drawResult;
                }
                for (String permission : permissions) {
                    int checkSelfPermission = context.checkSelfPermission(permission);
                    // 0 is PackageManager.PERMISSION_GRANTED; one missing permission means the
                    // request is launched for the whole array.
                    if (checkSelfPermission != 0) {
                        return null;
                    }
                }
                int mapCapacity = MapsKt.mapCapacity(permissions.length);
                // The map capacity is never below 16.
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
                for (String grantedPermission : permissions) {
                    Boolean granted = Boolean.valueOf(true);
                    // Every permission reaching this point is already granted, so each maps to
                    // true.
                    linkedHashMap.put(grantedPermission, granted);
                }
                ActivityResultContract.SynchronousResult allGrantedResult = new ActivityResultContract.SynchronousResult(linkedHashMap);
                return allGrantedResult;
            case 5:
                String requested = (String) input;
                // An already granted permission returns true without launching; otherwise null
                // sends the request.
                if (context.checkSelfPermission(requested) == 0) {
                    Boolean granted = Boolean.valueOf(true);
                    ActivityResultContract.SynchronousResult grantedResult = new ActivityResultContract.SynchronousResult(granted);
                    return grantedResult;
                }
                return null;
            default:
                // Id 0 and the intent-launching ids fall back to the base behaviour.
                return super.getSynchronousResult(context, input);
        }
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        switch (this.classId) {
            case 0:
                // Id 0 ignores the result code and returns any data Uri, or null when there is no
                // intent.
                return intent != null ? intent.getData() : null;
            case 1:
                // -1 is Activity.RESULT_OK; any other code, such as a cancel, yields null.
                if (resultCode != -1) {
                    intent = null;
                }
                return intent != null ? intent.getData() : null;
            case 2:
                if (resultCode != -1) {
                    intent = null;
                }
                return intent != null ? intent.getData() : null;
            case 3:
                if (resultCode != -1) {
                    intent = null;
                }
                return intent != null ? intent.getData() : null;
            case 4:
                if (resultCode == -1 && intent != null) {
                    String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                    int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    // If either extra is missing, the empty map below is returned.
                    if (intArrayExtra != null && stringArrayExtra != null) {
                        ArrayList grants = new ArrayList(intArrayExtra.length);
                        int length = intArrayExtra.length;
                        int index = 0;
                        while (index < length) {
                            int grantResult = intArrayExtra[index];
                            grants.add(Boolean.valueOf(grantResult == 0));
                            index++;
                        }
                        java.util.List permissions = ArraysKt.filterNotNull(stringArrayExtra);
                        Iterator permissionIterator = permissions.iterator();
                        Iterator grantIterator = grants.iterator();
                        // Capacity hint taken from the smaller list size, since pairing stops at
                        // the end of the shorter list.
                        int min = Math.min(CollectionsKt.collectionSizeOrDefault(permissions, 10), CollectionsKt.collectionSizeOrDefault(grants, 10));
                        ArrayList pairs = new ArrayList(min);
                        // Pair each requested permission with its grant result.
                        while (permissionIterator.hasNext() && grantIterator.hasNext()) {
                            Object permission = permissionIterator.next();
                            Object granted = grantIterator.next();
                            Pair pair = new Pair(permission, granted);
                            pairs.add(pair);
                        }
                        // Example: names [CAMERA, RECORD_AUDIO] with results [0, -1] give
                        // {CAMERA=true, RECORD_AUDIO=false}; a repeated name keeps its last
                        // result.
                        return MapsKt.toMap(pairs);
                    }
                }
                return MapsKt.emptyMap();
            case 5:
                boolean granted = false;
                // The result is true if any grant result is 0; a cancelled request, a missing
                // extra or an empty array gives false.
                if (intent != null && resultCode == -1) {
                    int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (grantResults != null) {
                        for (int grantResult : grantResults) {
                            if (grantResult == 0) {
                                granted = true;
                                break;
                            }
                        }
                    }
                }
                return Boolean.valueOf(granted);
            case 6:
                // The intent-launching ids hand back the raw intent and result code unchanged.
                return new ActivityResult(intent, resultCode);
            case 7:
                return new ActivityResult(intent, resultCode);
            default:
                return new ActivityResult(intent, resultCode);
        }
    }

    /**
     * The id is fixed at construction and selects the branch in every method.
     */
    public OpenDocumentTreeContract(int classId) {
        super();
        this.classId = classId;
    }
}
