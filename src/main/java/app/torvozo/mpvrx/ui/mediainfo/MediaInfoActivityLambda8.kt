/*
 * Renders one of seven Compose content bodies from a single Function2 class: each constructor
 * stores a fixed `$r8$classId` and eight captured values in the slots `f$0` to `f$7`, and invoke
 * switches on that id, casts the slots back and composes the matching UI. The bodies are a top app
 * bar for MediaInfoActivity, a file picker dialog, two top bars that swap to a search bar (media
 * library and playlists), a card built from import values, a padded LazyColumn of library content,
 * and a subtitle preferences LazyColumn with font loading and API key check effects. invoke
 * expects a GapComposer and Int changed flags, and most bodies ask shouldExecute before composing
 * and otherwise skip their group. Remembered slots are read by position, so each body must make
 * its rememberedValue, changed and group calls in the same order on every recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.mediainfo

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import app.torvozo.mpvrx.compat.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt
import app.torvozo.mpvrx.compat.AppBarKt
import app.torvozo.mpvrx.compat.CardKt
import androidx.compose.material3.`FloatingActionButtonMenuKt$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.SearchBarKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation3.runtime.NavBackStack

import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.repository.wyzie.WyzieSearchRepository
import app.torvozo.mpvrx.ui.browser.components.BrowserTopBarKt
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogKt
import app.torvozo.mpvrx.ui.browser.dialogs.`SortDialogKt$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.ui.browser.folderlist.`FolderListScreen$$ExternalSyntheticLambda27`
import app.torvozo.mpvrx.ui.browser.medialibrary.MediaLibraryContentKt
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistDetailScreenKt
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda12`
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda26`
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda28`
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.`VideoListScreen$$ExternalSyntheticLambda51`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda11`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda6`
import app.torvozo.mpvrx.ui.player.`VideoFilters$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.ui.preferences.SubtitlesPreferencesItems
import app.torvozo.mpvrx.ui.preferences.`SubtitlesPreferencesScreen$Content$2$1$1$1`

import coil3.RealImageLoaderExecuteResult

import com.github.k1rakishou.fsaf.FileManager

import kotlinx.coroutines.CoroutineScope

import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.topAppBarColors_5tl4gsc

/**
 * Shared composable lambda; the class id picks which content body [invoke] renders
 * with the captured values.
 */
class `MediaInfoActivity$$ExternalSyntheticLambda8` : Function2<Any?, Any?, Any?> {
    /**
     * Selects the body invoke composes: ids 0 through 5 each have their own branch, and any other
     * value, including the 6 set by the subtitle preferences constructor, falls into the final
     * else branch.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * The eight slots are untyped; each constructor fills them in its own order and the matching
     * invoke branch casts them back using the same slot-to-value mapping, so changing one side
     * without the other yields a ClassCastException or the wrong value at composition time.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: Any?
    @JvmField val `f$4`: Any?
    @JvmField val `f$5`: Any?
    @JvmField val `f$6`: Any?
    @JvmField val `f$7`: Any?

    constructor(
        filePickerLauncher: ManagedActivityResultLauncher<*, *>,
        isImporting: MutableState<*>,
        importSuccess: MutableState<*>,
        showFilePicker: MutableState<*>,
        coroutineScope: CoroutineScope,
        repository: PlaylistRepository,
        context: Context,
        importError: MutableState<*>,
    ) {
        // Id 4 (import card): the launcher goes to f$7 while the import states, scope, repository
        // and context fill the other slots, exactly as branch 4 of invoke reads them back.
        this.`$r8$classId` = 4
        this.`f$7` = filePickerLauncher
        this.`f$0` = isImporting
        this.`f$2` = importSuccess
        this.`f$3` = showFilePicker
        this.`f$5` = coroutineScope
        this.`f$1` = repository
        this.`f$6` = context
        this.`f$4` = importError
    }

    /**
     * Id 5 (library content list): stores the inner padding, the back stack, four lists and both
     * preference objects; filteredFolders lands in f$7 and videoFiles in f$1, out of parameter
     * order.
     */
    constructor(
        innerPadding: PaddingValues,
        backStack: NavBackStack<*>,
        localPlaylists: List<*>,
        filteredPlaylists: List<*>,
        filteredFolders: List<*>,
        videoFiles: List<*>,
        appearancePreferences: AppearancePreferences,
        playerPreferences: PlayerPreferences,
    ) {
        this.`$r8$classId` = 5
        this.`f$0` = innerPadding
        this.`f$2` = backStack
        this.`f$3` = localPlaylists
        this.`f$4` = filteredPlaylists
        this.`f$7` = filteredFolders
        this.`f$1` = videoFiles
        this.`f$5` = appearancePreferences
        this.`f$6` = playerPreferences
    }

    /**
     * Id 0 (top app bar): slots follow the parameter order, from f$0 for the title state through
     * f$7 for the fourth action state.
     */
    constructor(
        titleState: MutableState<*>,
        onNavigateBack: Function0<*>,
        actionState: MutableState<*>,
        secondActionState: MutableState<*>,
        thirdActionState: MutableState<*>,
        scope: CoroutineScope,
        activity: MediaInfoActivity,
        fourthActionState: MutableState<*>,
    ) {
        this.`$r8$classId` = 0
        this.`f$0` = titleState
        this.`f$1` = onNavigateBack
        this.`f$2` = actionState
        this.`f$3` = secondActionState
        this.`f$4` = thirdActionState
        this.`f$5` = scope
        this.`f$6` = activity
        this.`f$7` = fourthActionState
    }

    /**
     * Id 1 (file picker dialog): title goes to f$2 and onDismiss to f$1, swapped relative to the
     * parameter order, and onBack is kept in f$7 while path and entries take f$5 and f$6.
     */
    constructor(
        modifier: Modifier,
        title: String,
        onDismiss: Function0<*>,
        onSelect: Function1<*, *>,
        onNavigate: Function1<*, *>,
        onBack: Function0<*>,
        path: String,
        entries: List<*>,
        changedFlags: Int,
    ) {
        this.`$r8$classId` = 1
        this.`f$0` = modifier
        this.`f$2` = title
        this.`f$1` = onDismiss
        this.`f$3` = onSelect
        this.`f$4` = onNavigate
        this.`f$7` = onBack
        this.`f$5` = path
        this.`f$6` = entries
    }

    /**
     * Id 6, handled by invoke's else branch (subtitle preferences): bucketPreferences goes to f$0,
     * the folder picker launcher to f$1 and the padding to f$7.
     */
    constructor(
        preferences: SubtitlesPreferences,
        context: Context,
        repository: WyzieSearchRepository,
        paddingValues: PaddingValues,
        subtitleFolderPickerLauncher: ManagedActivityResultLauncher<*, *>,
        scope: CoroutineScope,
        fileManager: FileManager,
        bucketPreferences: MutableState<*>,
    ) {
        this.`$r8$classId` = 6
        this.`f$2` = preferences
        this.`f$3` = context
        this.`f$4` = repository
        this.`f$7` = paddingValues
        this.`f$1` = subtitleFolderPickerLauncher
        this.`f$5` = scope
        this.`f$6` = fileManager
        this.`f$0` = bucketPreferences
    }

    /**
     * Id 3 (playlists top bar): f$0 holds isSearchActive and f$2 holds isInSearchMode, the reverse
     * of the layout the media library constructor uses, and playlists is kept in f$6.
     */
    constructor(
        selectionManager: SelectionManager,
        isSearchActive: MutableState<*>,
        isInSearchMode: MutableState<*>,
        backStack: NavBackStack<*>,
        importInProgress: MutableState<*>,
        searchFocusRequester: FocusRequester,
        searchQuery: MutableState<*>,
        playlists: MutableState<*>,
    ) {
        this.`$r8$classId` = 3
        this.`f$7` = selectionManager
        this.`f$0` = isSearchActive
        this.`f$2` = isInSearchMode
        this.`f$1` = backStack
        this.`f$3` = importInProgress
        this.`f$5` = searchFocusRequester
        this.`f$4` = searchQuery
        this.`f$6` = playlists
    }

    // The first state argument is accepted but not stored.
    constructor(
        selectionManager: SelectionManager,
        mediaItems: List<*>,
        ignoredState: MutableState<*>,
        isInSearchMode: MutableState<*>,
        isSearchActive: MutableState<*>,
        backStack: NavBackStack<*>,
        context: Context,
        searchFocusRequester: FocusRequester,
        searchQuery: MutableState<*>,
    ) {
        // Id 2 (media library top bar): f$0 holds isInSearchMode and f$2 holds isSearchActive, and
        // mediaItems is kept in f$7 so branch 2 can use its size.
        this.`$r8$classId` = 2
        this.`f$4` = selectionManager
        this.`f$7` = mediaItems
        this.`f$0` = isInSearchMode
        this.`f$2` = isSearchActive
        this.`f$1` = backStack
        this.`f$5` = context
        this.`f$6` = searchFocusRequester
        this.`f$3` = searchQuery
    }

    /**
     * Called by the composition with the composer and the changed flags; composerArg is cast to
     * GapComposer and, in the branches that read it, changedArg is cast to Int, so arguments of
     * other types throw ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Shared by all branches: the Modifier companion starts each modifier chain, and
        // Composer.Companion.Empty is the value rememberedValue returns for a slot that has not
        // been written yet, which is how each remember block below detects its first run.
        val companion = Modifier.Companion
        val empty = Composer.Companion.Empty
        when (this.`$r8$classId`) {
            0 -> {
                val titleState = this.`f$0` as MutableState<*>
                val onNavigateBack = this.`f$1` as Function0<*>
                val actionState = this.`f$2` as MutableState<*>
                val secondActionState = this.`f$3` as MutableState<*>
                val thirdActionState = this.`f$4` as MutableState<*>
                val scope = this.`f$5` as CoroutineScope
                val activity = this.`f$6` as MediaInfoActivity
                val fourthActionState = this.`f$7` as MutableState<*>
                val composer = composerArg as GapComposer
                val changedFlags = changedArg as Int
                // shouldExecute receives the lowest flag bit and whether the low two bits differ
                // from 2; for example changedArg 3 gives 1 and true, while changedArg 2 gives 0
                // and false. When it returns false the else branch calls skipToGroupEnd and the
                // output from the previous composition is kept.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Each composable lambda is remembered under its own fixed integer key; the
                    // actions lambda captures titleState as well as the four action states, the
                    // coroutine scope and the activity.
                    val title: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(-834335466, `MpvHelpScreen$$ExternalSyntheticLambda11`(titleState, 15), composer)
                    val navigationIcon: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(-1082303660, `SortDialogKt$$ExternalSyntheticLambda2`(onNavigateBack, 19, 0.toByte()), composer)
                    val actions: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(863458251, `MediaInfoActivity$$ExternalSyntheticLambda19`(actionState, secondActionState, thirdActionState, scope, activity, titleState, fourthActionState), composer)
                    val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                    // The two colors are the surface and onSurface entries of the current
                    // MaterialTheme color scheme, each read through composer.consume of the theme
                    // composition local before the colors helper builds the TopAppBar colors.
                    AppBarKt.TopAppBar_gNPyAyM(title, null, navigationIcon, actions, 0.0f, null, TopAppBarDefaults.topAppBarColors_5tl4gsc((composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.surface, (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurface, composer, 54), null, composer, 3462, 434)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val modifier = this.`f$0` as Modifier
                val title = this.`f$2` as String
                val onDismiss = this.`f$1` as Function0<*>
                val onSelect = this.`f$3` as Function1<*, *>
                val onNavigate = this.`f$4` as Function1<*, *>
                val onBack = this.`f$7` as Function0<*>
                val path = this.`f$5` as String
                val entries = this.`f$6` as List<*>
                val composer = composerArg as GapComposer
                // This branch has no skip check: every invoke calls FilePickerDialog with the
                // eight captured values and flags computed by updateChangedFlags from a constant,
                // and changedArg is never read.
                SortDialogKt.FilePickerDialog(modifier, title, onDismiss, onSelect, onNavigate, onBack, path, entries, composer, Updater.updateChangedFlags(3121))
            }
            2 -> {
                val selectionManager = this.`f$4` as SelectionManager
                val mediaItems = this.`f$7` as List<*>
                val isInSearchMode = this.`f$0` as MutableState<*>
                val isSearchActive = this.`f$2` as MutableState<Any?>
                val backStack = this.`f$1` as NavBackStack<*>
                val context = this.`f$5` as Context
                val searchFocusRequester = this.`f$6` as FocusRequester
                val searchQuery = this.`f$3` as MutableState<String>
                val composer = composerArg as GapComposer
                val changedFlags = changedArg as Int
                // Same skip test as branch 0; when it fails, skipToGroupEnd at the bottom keeps
                // the earlier bar.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // isSearchActive picks which of two replace groups runs; their distinct keys
                    // keep the search bar's remembered slots apart from the top bar's, so flipping
                    // the flag drops one group's slots instead of reading them as the other's.
                    if (isSearchActive.value as Boolean) {
                        composer.startReplaceGroup(2069053621)
                        // The search input captures the focus requester, the query state and
                        // isSearchActive, and is remembered under a fixed key so it is reused
                        // across recompositions of this group.
                        val searchInput: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(1531226578, `PlaylistScreen$$ExternalSyntheticLambda26`(searchFocusRequester, searchQuery, isSearchActive, 2), composer)
                        // The expanded-change callback has no key, so it is created on the first
                        // composition of this group and reused until the group leaves the
                        // composition.
                        var onExpandedChange = composer.rememberedValue()
                        if (onExpandedChange === empty) {
                            onExpandedChange = `PlaylistScreen$$ExternalSyntheticLambda12`(5)
                            composer.updateRememberedValue(onExpandedChange)
                        }
                        SearchBarKt.SearchBar_Y92LkZI(searchInput, onExpandedChange as Function1<*, *>, OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f, 8.0f), null, null, 0.0f, null, MediaLibraryContentKt.`lambda$806515865`, composer, 805309878, 496)
                        // Each startReplaceGroup here is paired with composer.end(false) in the
                        // same branch; an unpaired start would leave the group structure open for
                        // everything composed after it.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2070288599)
                        // Selection mode, selected count and the single-selection flag come from
                        // the SelectionManager, while the total passed alongside the count is
                        // mediaItems.size, for example 3 selected with a total of 12 when there
                        // are 12 items.
                        val isInSelectionMode = selectionManager.isInSelectionMode
                        val selectedCount = selectionManager.selectedCount
                        val size = mediaItems.size
                        val isSingleSelection = selectionManager.isSingleSelection
                        composer.startReplaceGroup(2072109353)
                        composer.end(false)
                        // Every callback below follows one pattern: compare its key with changed
                        // or changedInstance, read the next remembered slot, and rebuild only when
                        // the key changed or the slot still holds Empty. Slot reads are
                        // positional, so these blocks must keep their order.
                        val selectionActionChanged = composer.changed(selectionManager)
                        var selectionAction = composer.rememberedValue()
                        if (selectionActionChanged || selectionAction === empty) {
                            selectionAction = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 12)
                            composer.updateRememberedValue(selectionAction)
                        }
                        val onSelection = selectionAction as Function0<*>
                        // The two search flags each get their own callback, keyed on their state
                        // object through changed, so a new state instance rebuilds only its own
                        // callback.
                        val searchModeActionChanged = composer.changed(isInSearchMode)
                        var searchModeAction = composer.rememberedValue()
                        if (searchModeActionChanged || searchModeAction === empty) {
                            searchModeAction = `FolderListScreen$$ExternalSyntheticLambda27`(isInSearchMode, 18)
                            composer.updateRememberedValue(searchModeAction)
                        }
                        val onSearchMode = searchModeAction as Function0<*>
                        val searchActiveActionChanged = composer.changed(isSearchActive)
                        var searchActiveAction = composer.rememberedValue()
                        if (searchActiveActionChanged || searchActiveAction === empty) {
                            searchActiveAction = `FolderListScreen$$ExternalSyntheticLambda27`(isSearchActive, 19)
                            composer.updateRememberedValue(searchActiveAction)
                        }
                        val onSearchActive = searchActiveAction as Function0<*>
                        // The navigation callback is keyed with changedInstance on the back stack
                        // and is rebuilt only when a different back stack instance arrives.
                        val navigationActionChanged = composer.changedInstance(backStack)
                        var navigationAction = composer.rememberedValue()
                        if (navigationActionChanged || navigationAction === empty) {
                            navigationAction = `MpvHelpScreen$$ExternalSyntheticLambda19`(backStack, 4)
                            composer.updateRememberedValue(navigationAction)
                        }
                        val onNavigation = navigationAction as Function0<*>
                        // Uses or rather than ||, so changed(selectionManager) and
                        // changedInstance(context) both run on every pass; each comparison
                        // consumes its own slot, and short-circuiting would skip one and misalign
                        // the slots that follow.
                        val contextActionChanged = composer.changed(selectionManager) or composer.changedInstance(context)
                        var contextAction = composer.rememberedValue()
                        if (contextActionChanged || contextAction === empty) {
                            contextAction = `VideoListScreen$$ExternalSyntheticLambda51`(selectionManager, context, 2)
                            composer.updateRememberedValue(contextAction)
                        }
                        val onContextAction = contextAction as Function0<*>
                        val secondSelectionActionChanged = composer.changed(selectionManager)
                        var secondSelectionAction = composer.rememberedValue()
                        if (secondSelectionActionChanged || secondSelectionAction === empty) {
                            secondSelectionAction = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 13)
                            composer.updateRememberedValue(secondSelectionAction)
                        }
                        val onSecondSelection = secondSelectionAction as Function0<*>
                        val secondContextActionChanged = composer.changed(selectionManager) or composer.changedInstance(context)
                        var secondContextAction = composer.rememberedValue()
                        if (secondContextActionChanged || secondContextAction === empty) {
                            secondContextAction = `VideoListScreen$$ExternalSyntheticLambda51`(selectionManager, context, 3)
                            composer.updateRememberedValue(secondContextAction)
                        }
                        val onSecondContextAction = secondContextAction as Function0<*>
                        val thirdSelectionActionChanged = composer.changed(selectionManager)
                        var thirdSelectionAction = composer.rememberedValue()
                        if (thirdSelectionActionChanged || thirdSelectionAction === empty) {
                            thirdSelectionAction = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 14)
                            composer.updateRememberedValue(thirdSelectionAction)
                        }
                        val onThirdSelection = thirdSelectionAction as Function0<*>
                        val fourthSelectionActionChanged = composer.changed(selectionManager)
                        var fourthSelectionAction = composer.rememberedValue()
                        if (fourthSelectionActionChanged || fourthSelectionAction === empty) {
                            fourthSelectionAction = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 9)
                            composer.updateRememberedValue(fourthSelectionAction)
                        }
                        val onFourthSelection = fourthSelectionAction as Function0<*>
                        val fifthSelectionActionChanged = composer.changed(selectionManager)
                        var fifthSelectionAction = composer.rememberedValue()
                        if (fifthSelectionActionChanged || fifthSelectionAction === empty) {
                            fifthSelectionAction = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 10)
                            composer.updateRememberedValue(fifthSelectionAction)
                        }
                        val onFifthSelection = fifthSelectionAction as Function0<*>
                        val sixthSelectionActionChanged = composer.changed(selectionManager)
                        var sixthSelectionAction = composer.rememberedValue()
                        if (sixthSelectionActionChanged || sixthSelectionAction === empty) {
                            sixthSelectionAction = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 11)
                            composer.updateRememberedValue(sixthSelectionAction)
                        }
                        // The bar gets the title "Media Library", the selection figures read above
                        // and the remembered callbacks; null fills the callback positions this bar
                        // leaves unset, including the one the playlists bar uses for its import
                        // callback.
                        BrowserTopBarKt.BrowserTopBar("Media Library", isInSelectionMode, selectedCount, size, onSelection, null, null, onSearchMode, onSearchActive, onNavigation, null, null, isSingleSelection, onContextAction, onSecondSelection, onSecondContextAction, onThirdSelection, null, null, onFourthSelection, onFifthSelection, sixthSelectionAction as Function0<*>, null, false, composer, 1572870, 0, 0, 29756448)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val selectionManager = this.`f$7` as SelectionManager
                val isSearchActive = this.`f$0` as MutableState<*>
                val isInSearchMode = this.`f$2` as MutableState<Any?>
                val backStack = this.`f$1` as NavBackStack<*>
                val importInProgress = this.`f$3` as MutableState<*>
                val searchFocusRequester = this.`f$5` as FocusRequester
                val searchQuery = this.`f$4` as MutableState<String>
                val playlists = this.`f$6` as State<*>
                val composer = composerArg as GapComposer
                val changedFlags = changedArg as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Here isInSearchMode, not isSearchActive, picks the search bar, and the
                    // search input is given isInSearchMode together with the focus requester and
                    // the query state.
                    if (isInSearchMode.value as Boolean) {
                        composer.startReplaceGroup(-905935094)
                        val searchInput: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(548896774, `PlaylistScreen$$ExternalSyntheticLambda26`(searchFocusRequester, searchQuery, isInSearchMode, 0), composer)
                        var onExpandedChange = composer.rememberedValue()
                        if (onExpandedChange === empty) {
                            onExpandedChange = `VideoFilters$$ExternalSyntheticLambda0`(1)
                            composer.updateRememberedValue(onExpandedChange)
                        }
                        // Unlike the media library search bar, this one gets a 28 dp rounded
                        // corner shape and 6.0f in the position where the other passes 0.0f, with
                        // its trailing content taken from PlaylistDetailScreenKt.
                        SearchBarKt.SearchBar_Y92LkZI(searchInput, onExpandedChange as Function1<*, *>, OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f, 8.0f), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28.0f), null, 6.0f, null, PlaylistDetailScreenKt.`_lambda$_175813939`, composer, 806882742, 416)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-904395665)
                        val isInSelectionMode = selectionManager.isInSelectionMode
                        val selectedCount = selectionManager.selectedCount
                        // The total comes from the list currently held in playlists, so reading
                        // playlists.value here makes this body recompose when the list changes; a
                        // value that is not a List throws ClassCastException.
                        val size = (playlists.value as List<*>).size
                        val isSingleSelection = selectionManager.isSingleSelection
                        // A callback keyed on isSearchActive exists only in single-selection mode,
                        // otherwise null is passed. Both paths open a replace group with its own
                        // key, so the remembered slot inside the single-selection group is dropped
                        // when the mode flips rather than reused by the other path.
                        val singleSelectionAction: Function0<*>?
                        if (selectionManager.isSingleSelection) {
                            composer.startReplaceGroup(-903771046)
                            val singleSelectionActionChanged = composer.changed(isSearchActive)
                            var rememberedSingleSelectionAction = composer.rememberedValue()
                            if (singleSelectionActionChanged || rememberedSingleSelectionAction === empty) {
                                rememberedSingleSelectionAction = `PlaylistScreen$$ExternalSyntheticLambda3`(isSearchActive, 12)
                                composer.updateRememberedValue(rememberedSingleSelectionAction)
                            }
                            singleSelectionAction = rememberedSingleSelectionAction as Function0<*>
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-903706350)
                            composer.end(false)
                            singleSelectionAction = null
                        }
                        // Selection callbacks here use their own integers with selectionManager
                        // and follow the same remember pattern as branch 2.
                        val selectionActionChanged = composer.changed(selectionManager)
                        var selectionAction = composer.rememberedValue()
                        if (selectionActionChanged || selectionAction === empty) {
                            selectionAction = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 0)
                            composer.updateRememberedValue(selectionAction)
                        }
                        val onSelection = selectionAction as Function0<*>
                        val searchModeActionChanged = composer.changed(isInSearchMode)
                        var searchModeAction = composer.rememberedValue()
                        if (searchModeActionChanged || searchModeAction === empty) {
                            searchModeAction = `PlaylistScreen$$ExternalSyntheticLambda3`(isInSearchMode, 13)
                            composer.updateRememberedValue(searchModeAction)
                        }
                        val onSearchMode = searchModeAction as Function0<*>
                        val navigationActionChanged = composer.changedInstance(backStack)
                        var navigationAction = composer.rememberedValue()
                        if (navigationActionChanged || navigationAction === empty) {
                            navigationAction = `MpvHelpScreen$$ExternalSyntheticLambda19`(backStack, 9)
                            composer.updateRememberedValue(navigationAction)
                        }
                        val onNavigation = navigationAction as Function0<*>
                        // The callback keyed on importInProgress is passed to BrowserTopBar in the
                        // position right after onNavigation, which the media library bar leaves
                        // null.
                        val importActionChanged = composer.changed(importInProgress)
                        var importAction = composer.rememberedValue()
                        if (importActionChanged || importAction === empty) {
                            importAction = `PlaylistScreen$$ExternalSyntheticLambda3`(importInProgress, 14)
                            composer.updateRememberedValue(importAction)
                        }
                        val onImport = importAction as Function0<*>
                        val secondSelectionActionChanged = composer.changed(selectionManager)
                        var secondSelectionAction = composer.rememberedValue()
                        if (secondSelectionActionChanged || secondSelectionAction === empty) {
                            secondSelectionAction = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 20)
                            composer.updateRememberedValue(secondSelectionAction)
                        }
                        val onSecondSelection = secondSelectionAction as Function0<*>
                        val thirdSelectionActionChanged = composer.changed(selectionManager)
                        var thirdSelectionAction = composer.rememberedValue()
                        if (thirdSelectionActionChanged || thirdSelectionAction === empty) {
                            thirdSelectionAction = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 21)
                            composer.updateRememberedValue(thirdSelectionAction)
                        }
                        val onThirdSelection = thirdSelectionAction as Function0<*>
                        val fourthSelectionActionChanged = composer.changed(selectionManager)
                        var fourthSelectionAction = composer.rememberedValue()
                        if (fourthSelectionActionChanged || fourthSelectionAction === empty) {
                            fourthSelectionAction = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 22)
                            composer.updateRememberedValue(fourthSelectionAction)
                        }
                        // The playlists bar passes singleSelectionAction, which may be null, and
                        // the import callback, while the positions the media library bar uses for
                        // its context and extra selection callbacks stay null here.
                        BrowserTopBarKt.BrowserTopBar("Playlists", isInSelectionMode, selectedCount, size, onSelection, null, null, null, onSearchMode, onNavigation, onImport, singleSelectionAction, isSingleSelection, null, null, null, null, null, null, onSecondSelection, onThirdSelection, fourthSelectionAction as Function0<*>, null, false, composer, 1572870, 0, 0, 63430816)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val filePickerLauncher = this.`f$7` as ManagedActivityResultLauncher<*, *>
                val isImporting = this.`f$0` as MutableState<*>
                val importSuccess = this.`f$2` as MutableState<*>
                val showFilePicker = this.`f$3` as MutableState<*>
                val coroutineScope = this.`f$5` as CoroutineScope
                val repository = this.`f$1` as PlaylistRepository
                val context = this.`f$6` as Context
                val importError = this.`f$4` as MutableState<*>
                val composer = composerArg as GapComposer
                val changedFlags = changedArg as Int
                // Same skip test as branch 0.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // A full-width card with 16 dp padding on every side and the theme's
                    // extraLarge shape; all eight captured import values are handed to the card's
                    // content lambda, remembered under a fixed key.
                    CardKt.Card(OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f), (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).shapes.extraLarge, null, null, null, Expect_jvmKt.rememberComposableLambda(903127526, `MpvHelpScreen$$ExternalSyntheticLambda6`(filePickerLauncher, isImporting, importSuccess, showFilePicker, coroutineScope, repository, context, importError), composer), composer, 196614, 28)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val innerPadding = this.`f$0` as PaddingValues
                val backStack = this.`f$2` as NavBackStack<*>
                val localPlaylists = this.`f$3` as List<*>
                val filteredPlaylists = this.`f$4` as List<*>
                val filteredFolders = this.`f$7` as List<*>
                val videoFiles = this.`f$1` as List<*>
                val appearancePreferences = this.`f$5` as AppearancePreferences
                val playerPreferences = this.`f$6` as PlayerPreferences
                val composer = composerArg as GapComposer
                val changedFlags = changedArg as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The modifier fills the whole available size and is then inset by
                    // innerPadding.
                    val padding = OffsetKt.padding(SizeKt.FillWholeMaxSize, innerPadding)
                    // All seven inputs are compared with changedInstance and combined with eager
                    // or, so every comparison consumes its slot; the item builder is rebuilt when
                    // any of them is a different instance, for example when filteredPlaylists is
                    // replaced by a new list.
                    val contentChanged = composer.changedInstance(backStack) or composer.changedInstance(localPlaylists) or composer.changedInstance(filteredPlaylists) or composer.changedInstance(filteredFolders) or composer.changedInstance(videoFiles) or composer.changedInstance(appearancePreferences) or composer.changedInstance(playerPreferences)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === empty) {
                        content = `FloatingActionButtonMenuKt$$ExternalSyntheticLambda19`(backStack, localPlaylists, filteredPlaylists, filteredFolders, videoFiles, appearancePreferences, playerPreferences, 6)
                        composer.updateRememberedValue(content)
                    }
                    // The remembered builder becomes the LazyColumn content, so the list items are
                    // described by that builder and not by this branch.
                    Validate.LazyColumn(padding, null, null, null, null, null, false, null, content as Function1<*, *>, composer, 0, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val preferences = this.`f$2` as SubtitlesPreferences
                val context = this.`f$3` as Context
                val repository = this.`f$4` as WyzieSearchRepository
                val paddingValues = this.`f$7` as PaddingValues
                val subtitleFolderPickerLauncher = this.`f$1` as ManagedActivityResultLauncher<*, *>
                val scope = this.`f$5` as CoroutineScope
                val fileManager = this.`f$6` as FileManager
                val bucketPreferences = this.`f$0` as MutableState<*>
                val composer = composerArg as GapComposer
                val changedFlags = changedArg as Int
                // Same skip test as branch 0; all the remembered state below lives in this group
                // and survives only while the group stays in the composition.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Each preference flow is collected into a State here, so a newly emitted
                    // value recomposes this body; the item builder receives the State objects
                    // themselves and reads their values later.
                    val subtitleSaveFolder = Validate.collectAsState(preferences.subtitleSaveFolder, composer)
                    val fontsFolder = Validate.collectAsState(preferences.fontsFolder, composer)
                    val font = Validate.collectAsState(preferences.font, composer)
                    val wyzieHearingImpaired = Validate.collectAsState(preferences.wyzieHearingImpaired, composer)
                    val wyzieSources = Validate.collectAsState(preferences.wyzieSources, composer)
                    val wyzieFormats = Validate.collectAsState(preferences.wyzieFormats, composer)
                    val wyzieEncodings = Validate.collectAsState(preferences.wyzieEncodings, composer)
                    val wyzieApiKey = Validate.collectAsState(preferences.wyzieApiKey, composer)
                    val wyzieAiSubtitles = Validate.collectAsState(preferences.wyzieAiSubtitles, composer)
                    val onlineSubtitleSearchMode = Validate.collectAsState(preferences.onlineSubtitleSearchMode, composer)
                    val subtitleHubSources = Validate.collectAsState(preferences.subtitleHubSources, composer)
                    // The fonts list starts empty and is kept in a remembered state with no key,
                    // so the same state instance survives recomposition and is shared by the font
                    // effect and the item builder.
                    var fontsValue = composer.rememberedValue()
                    if (fontsValue === empty) {
                        fontsValue = Updater.`mutableStateOf$default`(emptyList<Any>())
                        composer.updateRememberedValue(fontsValue)
                    }
                    val fonts = fontsValue as MutableState<*>
                    // The fonts folder path, which may be null, and the bucket value are the
                    // effect's keys; the bucket state may hold any Number and is converted to Int,
                    // so a value such as 1.0 becomes 1.
                    val fontsFolderPath = fontsFolder.value as String?
                    val bucketValue: Int = (bucketPreferences.value as Number).toInt()
                    // The effect lambda is rebuilt when context changes, but LaunchedEffect
                    // restarts only when its keys change, so a new context alone does not cancel
                    // the running effect; a change in folder path or bucket value, for example 0
                    // to 1, does.
                    val fontsEffectChanged = composer.changedInstance(context)
                    var fontsEffect = composer.rememberedValue()
                    if (fontsEffectChanged || fontsEffect === empty) {
                        fontsEffect = `SubtitlesPreferencesScreen$Content$2$1$1$1`(context, fonts, null)
                        composer.updateRememberedValue(fontsEffect)
                    }
                    Updater.LaunchedEffect(fontsFolderPath, bucketValue, fontsEffect as Function2<*, *, *>, composer)
                    // Four remembered states back the API key check: result and error start as
                    // null, the checking flag as false and the check count as 0; each is passed
                    // both to the check effect and to the item builder.
                    var apiKeyResultValue = composer.rememberedValue()
                    if (apiKeyResultValue === empty) {
                        apiKeyResultValue = Updater.`mutableStateOf$default`(null)
                        composer.updateRememberedValue(apiKeyResultValue)
                    }
                    val apiKeyResult = apiKeyResultValue as MutableState<*>
                    var isCheckingApiKeyValue = composer.rememberedValue()
                    if (isCheckingApiKeyValue === empty) {
                        isCheckingApiKeyValue = Updater.`mutableStateOf$default`(false)
                        composer.updateRememberedValue(isCheckingApiKeyValue)
                    }
                    val isCheckingApiKey = isCheckingApiKeyValue as MutableState<*>
                    var apiKeyErrorValue = composer.rememberedValue()
                    if (apiKeyErrorValue === empty) {
                        apiKeyErrorValue = Updater.`mutableStateOf$default`(null)
                        composer.updateRememberedValue(apiKeyErrorValue)
                    }
                    val apiKeyError = apiKeyErrorValue as MutableState<*>
                    var apiKeyCheckCountValue = composer.rememberedValue()
                    if (apiKeyCheckCountValue === empty) {
                        apiKeyCheckCountValue = Updater.`mutableStateOf$default`(0)
                        composer.updateRememberedValue(apiKeyCheckCountValue)
                    }
                    val apiKeyCheckCount = apiKeyCheckCountValue as MutableState<*>
                    // The current API key, possibly null, and the check count are the effect's
                    // keys, so raising the count from 0 to 1 restarts the check even when the key
                    // text is unchanged.
                    val apiKey = wyzieApiKey.value as String?
                    val checkCount: Int = (apiKeyCheckCount.value as Number).toInt()
                    // The check effect object is remembered per repository instance and is given
                    // the repository together with the checking, error, count and result states.
                    val apiKeyEffectChanged = composer.changedInstance(repository)
                    var apiKeyEffect = composer.rememberedValue()
                    if (apiKeyEffectChanged || apiKeyEffect === empty) {
                        apiKeyEffect = RealImageLoaderExecuteResult(repository, isCheckingApiKey, apiKeyError, apiKeyCheckCount, apiKeyResult, null, 27)
                        composer.updateRememberedValue(apiKeyEffect)
                    }
                    Updater.LaunchedEffect(apiKey, checkCount, apiKeyEffect as Function2<*, *, *>, composer)
                    // As in branch 5, the list fills the whole size and is inset by the padding
                    // this body was built with.
                    val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues)
                    // Sixteen comparisons guard the item builder: changedInstance for plain
                    // objects and changed for the collected states, combined with eager or so each
                    // one consumes its slot. The remembered fonts and API key states keep one
                    // instance across recompositions, so the builder sees their updates without
                    // being rebuilt.
                    val contentChanged = composer.changedInstance(preferences) or composer.changed(fontsFolder) or composer.changedInstance(subtitleFolderPickerLauncher) or composer.changed(font) or composer.changedInstance(context) or composer.changedInstance(scope) or composer.changedInstance(fileManager) or composer.changed(onlineSubtitleSearchMode) or composer.changed(subtitleHubSources) or composer.changed(wyzieApiKey) or composer.changed(wyzieSources) or composer.changed(wyzieHearingImpaired) or composer.changed(wyzieAiSubtitles) or composer.changed(wyzieFormats) or composer.changed(wyzieEncodings) or composer.changed(subtitleSaveFolder)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === empty) {
                        content = SubtitlesPreferencesItems(preferences, subtitleFolderPickerLauncher, scope, context, fileManager, fontsFolder, fonts, font, bucketPreferences, onlineSubtitleSearchMode, subtitleHubSources, wyzieApiKey, apiKeyResult, wyzieSources, isCheckingApiKey, apiKeyCheckCount, apiKeyError, wyzieHearingImpaired, wyzieAiSubtitles, wyzieFormats, wyzieEncodings, subtitleSaveFolder)
                        composer.updateRememberedValue(content)
                    }
                    // The builder passed to LazyColumn describes the preference items from the
                    // collected states, the remembered states, the launcher, scope, context and
                    // file manager.
                    Validate.LazyColumn(modifier, null, null, null, null, null, false, null, content as Function1<*, *>, composer, 0, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Function2 requires a result, and every branch, including the ones that only skip their
        // group, ends here with Unit.
        return Unit
    }
}
