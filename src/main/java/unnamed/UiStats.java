/*
 * A container of twelve statistics lists, one per record kind, each created empty and never
 * replaced. The getters return the lists themselves, so records are added through a returned list
 * and every caller sees the same contents. The lists are plain ArrayLists with no locking, so
 * callers on different threads must coordinate their access.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UiStats {
    /**
     * The fields are final, so a list reference taken earlier stays current for the life of the
     * instance.
     */
    private final List<UpdateDialogRecord> updateDialogs = new ArrayList<>();
    private final List<PromptRecord> promptRecords = new ArrayList<>();
    private final List<ForceTouchRecord> forceTouchRecords = new ArrayList<>();
    private final List<CircleButtonRecord> circleButtonRecords = new ArrayList<>();
    private final List<OriginGetterRecord> originGetterRecords = new ArrayList<>();
    private final List<FacebookIconRecord> facebookIconRecords = new ArrayList<>();
    private final List<SettingChangeRecord> settingChanges = new ArrayList<>();
    private final List<MiniAppRecord> miniAppRecords = new ArrayList<>();
    private final List<CardClickRecord> cardClicks = new ArrayList<>();
    private final List<TileClickRecord> tileClicks = new ArrayList<>();
    private final List<SettingsScreenRecord> settingsScreens = new ArrayList<>();
    private final List<TranslateRecord> translateRecords = new ArrayList<>();

    public List<UpdateDialogRecord> getUpdateDialogs() {
        // Returns the live list rather than a copy: adding to or clearing it changes the stats
        // directly.
        return updateDialogs;
    }

    public List<PromptRecord> getPromptRecords() {
        return promptRecords;
    }

    public List<ForceTouchRecord> getForceTouchRecords() {
        return forceTouchRecords;
    }

    public List<CircleButtonRecord> getCircleButtonRecords() {
        return circleButtonRecords;
    }

    public List<OriginGetterRecord> getOriginGetterRecords() {
        return originGetterRecords;
    }

    public List<FacebookIconRecord> getFacebookIconRecords() {
        return facebookIconRecords;
    }

    public List<SettingChangeRecord> getSettingChanges() {
        return settingChanges;
    }

    public List<MiniAppRecord> getMiniAppRecords() {
        return miniAppRecords;
    }

    public List<CardClickRecord> getCardClicks() {
        return cardClicks;
    }

    public List<TileClickRecord> getTileClicks() {
        return tileClicks;
    }

    public List<SettingsScreenRecord> getSettingsScreens() {
        return settingsScreens;
    }

    public List<TranslateRecord> getTranslateRecords() {
        return translateRecords;
    }
}
