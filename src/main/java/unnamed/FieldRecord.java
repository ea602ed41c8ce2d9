/*
 * Holds a record of 57 numbered slots (0–56) kept in the inherited RecordBase slot store, and
 * gives typed access to them. Plain getters return the stored object, or for lists and maps an
 * unmodifiable view or null. The getOrCreate, ensure and getMutable methods first install a fresh
 * block, ArrayList or HashMap when the slot is empty and then return what the record holds.
 * mergeFrom folds another FieldRecord into this one slot by slot, using inherited helpers and four
 * abstract hooks that subclasses supply. copyTo writes only a subset of scalar and nested-block
 * slots into a target. Slots 2, 3, 4, 8 and 17–21 are registered, written and cleared as one
 * group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Abstract so that subclasses can supply the Long and String combining rules that mergeFrom calls
 * (normalizeLong, mergeLongs, mergeStrings, finalizeLong); every other method here is final.
 */
public abstract class FieldRecord extends RecordBase
{
  /**
   * Static, so one value is shared by every instance and subclass; it is assigned once in the
   * static initializer at the bottom and returned by getTypeHash.
   */
  private static int typeHash;

  /**
   * Registers slots 0 through 56 in ascending order, one call per slot. The accessors below read
   * these slots by number, so a slot must be registered here before any getter or setter touches
   * it.
   */
  public FieldRecord()
  {
    // The -1 passed to the superclass constructor is handed on unchanged; this class does nothing
    // else with it.
    super(-1);
    registerField(0, 0, true, null);
    registerField(1, 0, false, null);
    // Slots 2, 3, 4, 8 and 17–21 are the only ones registered with -1 and a non-null default. They
    // are exactly the slots clearTransientFields resets, and the setters in this class write them
    // with -1 rather than 1.
    registerField(2, -1, true, Long.valueOf(0L));
    registerField(3, -1, true, Long.valueOf(0L));
    registerField(4, -1, true, Integer.valueOf(0));
    registerField(5, 0, true, null);
    registerField(6, 0, true, null);
    registerField(7, 0, false, null);
    registerField(8, -1, true, Long.valueOf(0L));
    registerField(9, 0, true, null);
    registerField(10, 0, true, null);
    registerField(11, 0, false, null);
    registerField(12, 0, false, null);
    registerField(13, 0, false, null);
    registerField(14, 0, false, null);
    registerField(15, 0, false, null);
    registerField(16, 0, false, null);
    // Slots 18–21 default to the immutable Collections.emptyMap() and emptyList(), which is why
    // their getMutable accessors swap an empty value for a new HashMap or ArrayList before
    // returning it.
    registerField(17, -1, false, "");
    registerField(18, -1, false, Collections.emptyMap());
    registerField(19, -1, false, Collections.emptyList());
    registerField(20, -1, false, Collections.emptyList());
    registerField(21, -1, false, Collections.emptyList());
    registerField(22, 0, false, null);
    registerField(23, 0, true, null);
    registerField(24, 0, true, null);
    registerField(25, 0, true, null);
    registerField(26, 0, true, null);
    registerField(27, 0, false, null);
    registerField(28, 0, true, null);
    registerField(29, 0, true, null);
    registerField(30, 0, true, null);
    registerField(31, 0, false, null);
    registerField(32, 0, false, null);
    registerField(33, 0, false, null);
    registerField(34, 0, true, null);
    registerField(35, 0, true, null);
    registerField(36, 0, true, null);
    registerField(37, 0, true, null);
    registerField(38, 0, false, null);
    registerField(39, 0, false, null);
    registerField(40, 0, false, null);
    registerField(41, 0, true, null);
    registerField(42, 0, false, null);
    registerField(43, 0, false, null);
    registerField(44, 0, false, null);
    registerField(45, 0, true, null);
    registerField(46, 0, false, null);
    registerField(47, 0, false, null);
    registerField(48, 0, true, null);
    registerField(49, 0, true, null);
    registerField(50, 0, false, null);
    registerField(51, 0, true, null);
    registerField(52, 0, false, null);
    registerField(53, 0, true, null);
    registerField(54, 0, true, null);
    registerField(55, 0, true, null);
    registerField(56, 0, true, null);
  }

  /**
   * An empty stored list is treated like null and replaced by a new ArrayList. A caller still
   * holding the earlier empty list therefore stops seeing this slot's later contents. The result
   * comes from attachList on slot 33, not from the raw list.
   */
  public final List<ItemBlock> getMutableItems() {
    List list = (List)getField(33);
    if ((list == null) || (list.isEmpty())) {
      list = new ArrayList();
      setField(33, 1, list);
    }
    return attachList(33, list);
  }

  /**
   * Gives callers a read-only view of slot 34, or null when nothing is stored, so the map cannot
   * be changed through this getter.
   */
  public final Map<String, RuleBlock> getNamedRules() {
    Map map = (Map)getField(34);
    return map == null ? null : Collections.unmodifiableMap(map);
  }

  /**
   * Same pattern as getMutableItems, applied to slot 34: null or empty is replaced by a new
   * HashMap stored with 1, then passed through attachMap.
   */
  public final Map<String, RuleBlock> getMutableNamedRules() {
    Map map = (Map)getField(34);
    if ((map == null) || (map.isEmpty())) {
      map = new HashMap();
      setField(34, 1, map);
    }
    return attachMap(34, map);
  }

  /**
   * Returns an unmodifiable view of slot 35, or null when nothing is stored; getMutableEntries is
   * the way to change it.
   */
  public final List<EntryBlock> getEntries() {
    List list = (List)getField(35);
    return list == null ? null : Collections.unmodifiableList(list);
  }

  public final List<EntryBlock> getMutableEntries() {
    List list = (List)getField(35);
    if ((list == null) || (list.isEmpty())) {
      list = new ArrayList();
      setField(35, 1, list);
    }
    return attachList(35, list);
  }

  public final Map<String, IndexBlock> getIndex() {
    Map map = (Map)getField(36);
    return map == null ? null : Collections.unmodifiableMap(map);
  }

  public final Map<String, LookupBlock> getLookup() {
    Map map = (Map)getField(37);
    return map == null ? null : Collections.unmodifiableMap(map);
  }

  /**
   * Installs a new HeaderBlock only when slot 38 is null. It then reads the slot back instead of
   * returning the new instance, so the caller always receives the object the record actually
   * holds.
   */
  public final HeaderBlock getOrCreateHeader() {
    HeaderBlock header = (HeaderBlock)getField(38);
    if (header == null) {
      setField(38, 1, new HeaderBlock());
      header = (HeaderBlock)getField(38);
    }
    return header;
  }

  /**
   * Unlike getOrCreateDetail below, this never creates anything and returns null when slot 39 is
   * unset.
   */
  public final AttributeRecord getDetailOrNull() {
    return (AttributeRecord)getField(39);
  }

  /**
   * Same create-then-reread pattern as getOrCreateHeader, applied to slot 39 with an
   * AttributeRecord.
   */
  public final AttributeRecord getOrCreateDetail() {
    AttributeRecord detail = (AttributeRecord)getField(39);
    if (detail == null) {
      setField(39, 1, new AttributeRecord());
      detail = (AttributeRecord)getField(39);
    }
    return detail;
  }

  public final SummaryBlock getSummaryOrNull() {
    return (SummaryBlock)getField(40);
  }

  public final SummaryBlock getOrCreateSummary() {
    SummaryBlock summary = (SummaryBlock)getField(40);
    if (summary == null) {
      setField(40, 1, new SummaryBlock());
      summary = (SummaryBlock)getField(40);
    }
    return summary;
  }

  public final CounterBlock getOrCreateCounter() {
    CounterBlock counter = (CounterBlock)getField(41);
    if (counter == null) {
      setField(41, 1, new CounterBlock());
      counter = (CounterBlock)getField(41);
    }
    return counter;
  }

  /**
   * Plain read of slot 42, with no create-on-null; setPosition is its writer.
   */
  public final PositionBlock getPosition() {
    return (PositionBlock)getField(42);
  }

  public final SettingsBlock getOrCreateSettings() {
    SettingsBlock settings = (SettingsBlock)getField(44);
    if (settings == null) {
      setField(44, 1, new SettingsBlock());
      settings = (SettingsBlock)getField(44);
    }
    return settings;
  }

  public final PlanBlock getOrCreatePlan() {
    PlanBlock plan = (PlanBlock)getField(45);
    if (plan == null) {
      setField(45, 1, new PlanBlock());
      plan = (PlanBlock)getField(45);
    }
    return plan;
  }

  public final RouteBlock getOrCreateRoute() {
    RouteBlock route = (RouteBlock)getField(46);
    if (route == null) {
      setField(46, 1, new RouteBlock());
      route = (RouteBlock)getField(46);
    }
    return route;
  }

  public final HandleBlock getOrCreateHandle() {
    HandleBlock handle = (HandleBlock)getField(47);
    if (handle == null) {
      setField(47, 1, new HandleBlock());
      handle = (HandleBlock)getField(47);
    }
    return handle;
  }

  public final MetaBlock getOrCreateMeta() {
    MetaBlock meta = (MetaBlock)getField(48);
    if (meta == null) {
      setField(48, 1, new MetaBlock());
      meta = (MetaBlock)getField(48);
    }
    return meta;
  }

  public final ProfileBlock getOrCreateProfile() {
    ProfileBlock profile = (ProfileBlock)getField(49);
    if (profile == null) {
      setField(49, 1, new ProfileBlock());
      profile = (ProfileBlock)getField(49);
    }
    return profile;
  }

  public final StateBlock getOrCreateState() {
    StateBlock state = (StateBlock)getField(50);
    if (state == null) {
      setField(50, 1, new StateBlock());
      state = (StateBlock)getField(50);
    }
    return state;
  }

  /**
   * Read-only view of slot 51, or null; getMutableRegistry installs a new HashMap when the slot is
   * null or empty.
   */
  public final Map<String, RegistryBlock> getRegistry() {
    Map map = (Map)getField(51);
    return map == null ? null : Collections.unmodifiableMap(map);
  }

  public final Map<String, RegistryBlock> getMutableRegistry() {
    Map map = (Map)getField(51);
    if ((map == null) || (map.isEmpty())) {
      map = new HashMap();
      setField(51, 1, map);
    }
    return attachMap(51, map);
  }

  public final SchemaBlock getOrCreateSchema() {
    SchemaBlock schema = (SchemaBlock)getField(53);
    if (schema == null) {
      setField(53, 1, new SchemaBlock());
      schema = (SchemaBlock)getField(53);
    }
    return schema;
  }

  public final FooterBlock getFooter() {
    return (FooterBlock)getField(54);
  }

  /**
   * Plain read of slot 56, paired with setTrailer; mergeFrom combines this slot through
   * mergeField.
   */
  public final CounterMessage getTrailer() {
    return (CounterMessage)getField(56);
  }

  /**
   * Returns the static constant assigned in the static initializer, so all instances report the
   * same value.
   */
  @Override
  protected final int getTypeHash() {
    return typeHash;
  }

  /**
   * Copies into target only the source slots that are non-null, so a target slot keeps its own
   * value when the source slot is unset. No list or map slot (18–24, 32–37, 51) is copied, and
   * neither are slots 0–3 or 9. The method returns target so calls can be chained.
   */
  public final FieldRecord copyTo(FieldRecord target) {
    // Slots 4, 8 and 17 are written with -1, matching how setLongField, setStringField and
    // clearStatus write them; the other copied slots use 1.
    if (getField(4) != null) {
      target.setField(4, -1, (Integer)getField(4));
    }
    if (getField(5) != null) {
      // Nested blocks are built fresh through new X().mergeFrom(source) rather than assigned by
      // reference. A later change to the target's block then does not reach this record through
      // the same object.
      target.setField(5, 1, new OptionsBlock().mergeFrom((OptionsBlock)getField(5)));
    }
    if (getField(6) != null) {
      target.setField(6, 1, new FallbackBlock().mergeFrom((FallbackBlock)getField(6)));
    }
    if (getField(7) != null) {
      target.setField(7, 1, (String)getField(7));
    }
    if (getField(8) != null) {
      target.setField(8, -1, (Long)getField(8));
    }
    // Boxed Long, Boolean and String values are immutable, so assigning them by reference is
    // enough to copy them.
    if (getField(10) != null) {
      target.setField(10, 1, (Long)getField(10));
    }
    if (getField(11) != null) {
      target.setField(11, 1, (Boolean)getField(11));
    }
    if (getField(12) != null) {
      target.setField(12, 1, (Boolean)getField(12));
    }
    if (getField(13) != null) {
      target.setField(13, 1, (Boolean)getField(13));
    }
    if (getField(14) != null) {
      target.setField(14, 1, (Long)getField(14));
    }
    if (getField(17) != null) {
      target.setField(17, -1, (String)getField(17));
    }
    if (getField(25) != null) {
      target.setField(25, 1, (Long)getField(25));
    }
    if (getField(26) != null) {
      target.setField(26, 1, (Boolean)getField(26));
    }
    if (getField(30) != null) {
      target.setField(30, 1, (Boolean)getField(30));
    }
    if (getField(31) != null) {
      target.setField(31, 1, (Boolean)getField(31));
    }
    if (getField(38) != null) {
      target.setField(38, 1, new HeaderBlock().mergeFrom((HeaderBlock)getField(38)));
    }
    if (getField(39) != null) {
      target.setField(39, 1, new AttributeRecord().mergeFrom((AttributeRecord)getField(39)));
    }
    if (getField(41) != null) {
      target.setField(41, 1, new CounterBlock().mergeFrom((CounterBlock)getField(41)));
    }
    if (getField(44) != null) {
      target.setField(44, 1, new SettingsBlock().mergeFrom((SettingsBlock)getField(44)));
    }
    if (getField(45) != null) {
      target.setField(45, 1, new PlanBlock().mergeFrom((PlanBlock)getField(45)));
    }
    if (getField(49) != null) {
      target.setField(49, 1, new ProfileBlock().mergeFrom((ProfileBlock)getField(49)));
    }
    if (getField(50) != null) {
      target.setField(50, 1, new StateBlock().mergeFrom((StateBlock)getField(50)));
    }
    if (getField(52) != null) {
      target.setField(52, 1, (Boolean)getField(52));
    }
    if (getField(55) != null) {
      target.setField(55, 1, new SessionBlock().mergeFrom((SessionBlock)getField(55)));
    }
    return target;
  }

  /**
   * Called by mergeFrom with this record's own slot 3 value. A non-null result is stored in slot 3
   * with -1, and a null result leaves slot 3 unchanged.
   */
  protected abstract Long normalizeLong(Long value);

  /**
   * Called by mergeFrom for slot 2 with the other record's value first and this record's value
   * second. A null result keeps this record's current value.
   */
  protected abstract Long mergeLongs(Long other, Long mine);

  /**
   * Called by mergeFrom for slot 0, with the other record's name first and this record's second. A
   * non-null result is stored with 1.
   */
  protected abstract String mergeStrings(String other, String mine);

  /**
   * Merges other into this record in place and returns this. The cast means a RecordBase that is
   * not a FieldRecord raises ClassCastException. Each slot follows the same rule: combine the
   * other record's value and this record's value, other first, and store the result only when it
   * is non-null, so a null result leaves the slot as it was.
   */
  @Override
  public final RecordBase mergeFrom(RecordBase other) {
    // All later reads of the other record go through this cast reference; other itself is never
    // written.
    FieldRecord otherRecord = (FieldRecord)other;
    Object merged = mergeStrings((String)otherRecord.getField(0), (String)getField(0));
    if (merged != null) {
      setField(0, merged == null ? 0 : 1, merged);
    }
    // Nested records go through the inherited mergeField, with the other record's object first and
    // this record's second, and the result replaces this record's slot.
    Object combined = (LinkBlock)mergeField((RecordBase)otherRecord.getField(1), (RecordBase)getField(1));
    if (combined != null) {
      setField(1, combined == null ? 0 : 1, combined);
    }
    // Slot 2 uses the subclass hook mergeLongs instead of the generic mergeValue used for most
    // scalar slots.
    Long mergedLong = mergeLongs((Long)otherRecord.getField(2), (Long)getField(2));
    if (mergedLong != null) {
      setField(2, -1, mergedLong);
    }
    // Slot 3 takes normalizeLong of this record's own value, and a non-null result is written back
    // with -1.
    otherRecord.getField(3); mergedLong = normalizeLong((Long)getField(3));
    if (mergedLong != null) {
      setField(3, -1, mergedLong);
    }
    // Scalars, lists and maps without a dedicated hook go through the inherited mergeValue; its
    // result is stored with -1 or 1 following the same slot grouping as the setters.
    Integer status = (Integer)mergeValue(otherRecord.getField(4), getField(4));
    if (status != null) {
      setField(4, -1, status);
    }
    OptionsBlock options = (OptionsBlock)mergeField((RecordBase)otherRecord.getField(5), (RecordBase)getField(5));
    if (options != null) {
      setField(5, options == null ? 0 : 1, options);
    }
    FallbackBlock fallback = (FallbackBlock)mergeField((RecordBase)otherRecord.getField(6), (RecordBase)getField(6));
    if (fallback != null) {
      setField(6, fallback == null ? 0 : 1, fallback);
    }
    String mergedString = (String)mergeValue(otherRecord.getField(7), getField(7));
    if (mergedString != null) {
      setField(7, mergedString == null ? 0 : 1, mergedString);
    }
    mergedLong = (Long)mergeValue(otherRecord.getField(8), getField(8));
    if (mergedLong != null) {
      setField(8, -1, mergedLong);
    }
    // finalizeLong receives the other record's slot 9 value, and a non-null result is written to
    // slot 9 with 1.
    mergedLong = (Long)otherRecord.getField(9); getField(9); mergedLong = finalizeLong(mergedLong);
    if (mergedLong != null) {
      setField(9, 1, mergedLong);
    }
    mergedLong = (Long)mergeValue(otherRecord.getField(10), getField(10));
    if (mergedLong != null) {
      setField(10, 1, mergedLong);
    }
    Boolean flag11 = (Boolean)mergeValue(otherRecord.getField(11), getField(11));
    if (flag11 != null) {
      setField(11, 1, flag11);
    }
    Boolean flag12 = (Boolean)mergeValue(otherRecord.getField(12), getField(12));
    if (flag12 != null) {
      setField(12, 1, flag12);
    }
    Boolean flag13 = (Boolean)mergeValue(otherRecord.getField(13), getField(13));
    if (flag13 != null) {
      setField(13, 1, flag13);
    }
    mergedLong = (Long)mergeValue(otherRecord.getField(14), getField(14));
    if (mergedLong != null) {
      setField(14, 1, mergedLong);
    }
    CursorBlock cursor = (CursorBlock)mergeField((RecordBase)otherRecord.getField(15), (RecordBase)getField(15));
    if (cursor != null) {
      setField(15, cursor == null ? 0 : 1, cursor);
    }
    BindingBlock binding = (BindingBlock)mergeField((RecordBase)otherRecord.getField(16), (RecordBase)getField(16));
    if (binding != null) {
      setField(16, binding == null ? 0 : 1, binding);
    }
    mergedString = (String)mergeValue(otherRecord.getField(17), getField(17));
    if (mergedString != null) {
      setField(17, -1, mergedString);
    }
    // Slot 18 maps a String key to a List<Long>, and it is the one slot merged key by key inside
    // this method rather than through a helper.
    Object otherAttributes = (Map)otherRecord.getField(18);
    merged = (Map)getField(18);
    // When the other map is null, merged stays as this record's own map and is simply stored
    // again. When this map is null but the other's is not, the other record's map object itself
    // becomes slot 18, without a copy.
    if (otherAttributes != null)
      if (merged != null) {
        // Starts from a copy of the other map so that the other record's map is not modified by
        // the puts below.
        combined = new HashMap((Map)otherAttributes);
        for (Object iterator = ((Map)merged).entrySet().iterator(); ((Iterator)iterator).hasNext(); ) {
          Object entry = (Map.Entry)((Iterator)iterator).next();
          // Entries of this map whose value is null are skipped, so the value from the other map,
          // if present, survives under that key.
          if (((Map.Entry)entry).getValue() != null)
          {
            // A key missing from the copy takes this record's list. A key present in both is
            // combined with mergeLists, other's list first. Example: other {a:[1], b:[2]} and this
            // {a:[3], c:[4]} give {a: mergeLists([1],[3]), b:[2], c:[4]}.
            List otherList = (List)((HashMap)combined).get(((Map.Entry)entry).getKey());
            if (otherList == null) {
              ((HashMap)combined).put(((Map.Entry)entry).getKey(), ((Map.Entry)entry).getValue());
            }
            else {
              ((HashMap)combined).put(((Map.Entry)entry).getKey(), mergeLists(otherList, (List)((Map.Entry)entry).getValue()));
            }
          }
        }
        // The merged copy replaces this record's map as a whole rather than being written into it.
        merged = (Map)combined;
      } else
        merged = otherAttributes;
    // Slot 18 is written with -1 like the rest of the 17–21 group.
    if (merged != null) {
      setField(18, -1, merged);
    }
    // Slots 19–21 and 32–37 are combined whole through mergeValue, with no per-entry handling like
    // slot 18 receives.
    List tags = (List)mergeValue((List)otherRecord.getField(19), (List)getField(19));
    if (tags != null) {
      setField(19, -1, tags);
    }
    List labels = (List)mergeValue((List)otherRecord.getField(20), (List)getField(20));
    if (labels != null) {
      setField(20, -1, labels);
    }
    List names = (List)mergeValue((List)otherRecord.getField(21), (List)getField(21));
    if (names != null) {
      setField(21, -1, names);
    }
    Map indexEntries = (Map)mergeValue((Map)otherRecord.getField(22), (Map)getField(22));
    if (indexEntries != null) {
      setField(22, indexEntries == null ? 0 : 1, indexEntries);
    }
    Map columns = (Map)mergeValue((Map)otherRecord.getField(23), (Map)getField(23));
    if (columns != null) {
      setField(23, columns == null ? 0 : 1, columns);
    }
    Map views = (Map)mergeValue((Map)otherRecord.getField(24), (Map)getField(24));
    if (views != null) {
      setField(24, views == null ? 0 : 1, views);
    }
    mergedLong = (Long)mergeValue(otherRecord.getField(25), getField(25));
    if (mergedLong != null) {
      setField(25, 1, mergedLong);
    }
    Boolean flag26 = (Boolean)mergeValue(otherRecord.getField(26), getField(26));
    if (flag26 != null) {
      setField(26, 1, flag26);
    }
    CounterRecord counterRecord = (CounterRecord)mergeField((RecordBase)otherRecord.getField(27), (RecordBase)getField(27));
    if (counterRecord != null) {
      setField(27, counterRecord == null ? 0 : 1, counterRecord);
    }
    AnnotationRecord span = (AnnotationRecord)mergeField((RecordBase)otherRecord.getField(28), (RecordBase)getField(28));
    if (span != null) {
      setField(28, span == null ? 0 : 1, span);
    }
    ServiceMessage timer = (ServiceMessage)mergeField((RecordBase)otherRecord.getField(29), (RecordBase)getField(29));
    if (timer != null) {
      setField(29, timer == null ? 0 : 1, timer);
    }
    Boolean flag30 = (Boolean)mergeValue(otherRecord.getField(30), getField(30));
    if (flag30 != null) {
      setField(30, 1, flag30);
    }
    Boolean flag31 = (Boolean)mergeValue(otherRecord.getField(31), getField(31));
    if (flag31 != null) {
      setField(31, 1, flag31);
    }
    List flags = (List)mergeValue((List)otherRecord.getField(32), (List)getField(32));
    if (flags != null) {
      setField(32, flags == null ? 0 : 1, flags);
    }
    List items = (List)mergeValue((List)otherRecord.getField(33), (List)getField(33));
    if (items != null) {
      setField(33, items == null ? 0 : 1, items);
    }
    Map namedRules = (Map)mergeValue((Map)otherRecord.getField(34), (Map)getField(34));
    if (namedRules != null) {
      setField(34, namedRules == null ? 0 : 1, namedRules);
    }
    List entries = (List)mergeValue((List)otherRecord.getField(35), (List)getField(35));
    if (entries != null) {
      setField(35, entries == null ? 0 : 1, entries);
    }
    Map index = (Map)mergeValue((Map)otherRecord.getField(36), (Map)getField(36));
    if (index != null) {
      setField(36, index == null ? 0 : 1, index);
    }
    Map lookup = (Map)mergeValue((Map)otherRecord.getField(37), (Map)getField(37));
    if (lookup != null) {
      setField(37, lookup == null ? 0 : 1, lookup);
    }
    HeaderBlock header = (HeaderBlock)mergeField((RecordBase)otherRecord.getField(38), (RecordBase)getField(38));
    if (header != null) {
      setField(38, header == null ? 0 : 1, header);
    }
    Object detail = (AttributeRecord)mergeField((RecordBase)otherRecord.getField(39), (RecordBase)getField(39));
    if (detail != null) {
      setField(39, detail == null ? 0 : 1, detail);
    }
    SummaryBlock summary = (SummaryBlock)mergeField((RecordBase)otherRecord.getField(40), (RecordBase)getField(40));
    if (summary != null) {
      setField(40, summary == null ? 0 : 1, summary);
    }
    CounterBlock counter = (CounterBlock)mergeField((RecordBase)otherRecord.getField(41), (RecordBase)getField(41));
    if (counter != null) {
      setField(41, counter == null ? 0 : 1, counter);
    }
    PositionBlock position = (PositionBlock)mergeField((RecordBase)otherRecord.getField(42), (RecordBase)getField(42));
    if (position != null) {
      setField(42, position == null ? 0 : 1, position);
    }
    Object planItem = (PlanItemBlock)mergeField((RecordBase)otherRecord.getField(43), (RecordBase)getField(43));
    if (planItem != null) {
      setField(43, planItem == null ? 0 : 1, planItem);
    }
    SettingsBlock settings = (SettingsBlock)mergeField((RecordBase)otherRecord.getField(44), (RecordBase)getField(44));
    if (settings != null) {
      setField(44, settings == null ? 0 : 1, settings);
    }
    PlanBlock plan = (PlanBlock)mergeField((RecordBase)otherRecord.getField(45), (RecordBase)getField(45));
    if (plan != null) {
      setField(45, plan == null ? 0 : 1, plan);
    }
    RouteBlock route = (RouteBlock)mergeField((RecordBase)otherRecord.getField(46), (RecordBase)getField(46));
    if (route != null) {
      setField(46, route == null ? 0 : 1, route);
    }
    HandleBlock handle = (HandleBlock)mergeField((RecordBase)otherRecord.getField(47), (RecordBase)getField(47));
    if (handle != null) {
      setField(47, handle == null ? 0 : 1, handle);
    }
    MetaBlock meta = (MetaBlock)mergeField((RecordBase)otherRecord.getField(48), (RecordBase)getField(48));
    if (meta != null) {
      setField(48, meta == null ? 0 : 1, meta);
    }
    ProfileBlock profile = (ProfileBlock)mergeField((RecordBase)otherRecord.getField(49), (RecordBase)getField(49));
    if (profile != null) {
      setField(49, profile == null ? 0 : 1, profile);
    }
    StateBlock state = (StateBlock)mergeField((RecordBase)otherRecord.getField(50), (RecordBase)getField(50));
    if (state != null) {
      setField(50, state == null ? 0 : 1, state);
    }
    Map registry = (Map)mergeValue((Map)otherRecord.getField(51), (Map)getField(51));
    if (registry != null) {
      setField(51, registry == null ? 0 : 1, registry);
    }
    Boolean flag52 = (Boolean)mergeValue(otherRecord.getField(52), getField(52));
    if (flag52 != null) {
      setField(52, 1, flag52);
    }
    SchemaBlock schema = (SchemaBlock)mergeField((RecordBase)otherRecord.getField(53), (RecordBase)getField(53));
    if (schema != null) {
      setField(53, schema == null ? 0 : 1, schema);
    }
    FooterBlock footer = (FooterBlock)mergeField((RecordBase)otherRecord.getField(54), (RecordBase)getField(54));
    if (footer != null) {
      setField(54, footer == null ? 0 : 1, footer);
    }
    SessionBlock session = (SessionBlock)mergeField((RecordBase)otherRecord.getField(55), (RecordBase)getField(55));
    if (session != null) {
      setField(55, session == null ? 0 : 1, session);
    }
    CounterMessage trailer = (CounterMessage)mergeField((RecordBase)otherRecord.getField(56), (RecordBase)getField(56));
    if (trailer != null) {
      setField(56, trailer == null ? 0 : 1, trailer);
    }
    // Returns this so callers can chain, even though every change has already been made in place.
    return this;
  }

  /**
   * Slots 2, 3 and 8 are written with -1 and every other slot with 1. For example, setLongField(8,
   * 5L) stores Long 5 with -1, while setLongField(10, 5L) stores it with 1. The slot number is not
   * checked against the type registered for it.
   */
  public final void setLongField(int slot, long value) {
    switch (slot) {
    case 2:
      setField(slot, -1, Long.valueOf(value)); break;
    case 3:
      setField(slot, -1, Long.valueOf(value)); break;
    case 8:
      setField(slot, -1, Long.valueOf(value)); break;
    default:
      // Any slot outside 2, 3 and 8 lands here, including slots that normally hold non-Long
      // objects.
      setField(slot, 1, Long.valueOf(value)); break;
    }
  }

  /**
   * Slots 0 and 7 pass 0 when the value is null and 1 otherwise. Slot 17 always passes -1. Every
   * other slot passes 1 even for a null value.
   */
  public final void setStringField(int slot, String value) {
    switch (slot) {
    case 0:
      // Slot 0 is the one getName returns.
      setField(slot, value != null ? 1 : 0, value); break;
    case 7:
      setField(slot, value != null ? 1 : 0, value); break;
    case 17:
      setField(slot, -1, value); break;
    default:
      setField(slot, 1, value); break;
    }
  }

  /**
   * Every slot is written with 1 here; there is no per-slot special case as in setLongField and
   * setStringField.
   */
  public final void setBooleanField(int slot, boolean value) {
    setField(slot, 1, Boolean.valueOf(value));
  }

  /**
   * Passes 1 even when trailer is null, unlike setFooter, which passes 0 for null.
   */
  public final void setTrailer(CounterMessage trailer) {
    setField(56, 1, trailer);
  }

  /**
   * The only object setter that chooses 0 for a null argument, the same rule mergeFrom applies
   * when it writes slots.
   */
  public final void setFooter(FooterBlock footer)
  {
    setField(54, footer == null ? 0 : 1, footer);
  }

  /**
   * Writes slot 28, the AnnotationRecord that getSpan reads. getOrCreateSpan works on slot 27
   * instead.
   */
  public final void setSpan(AnnotationRecord span) {
    setField(28, 1, span);
  }

  public final void setDetail(AttributeRecord detail) {
    setField(39, 1, detail);
  }

  public final void setTimer(ServiceMessage timer) {
    setField(29, 1, timer);
  }

  public final void setCursor(CursorBlock cursor) {
    setField(15, 1, cursor);
  }

  public final void setPosition(PositionBlock position) {
    setField(42, 1, position);
  }

  public final void setPlan(PlanItemBlock plan) {
    setField(43, 1, plan);
  }

  public final void setBinding(BindingBlock binding) {
    setField(16, 1, binding);
  }

  public final void setSession(SessionBlock session) {
    setField(55, 1, session);
  }

  /**
   * Resets slot 4 to Integer 0, the same value it was registered with, and writes it with -1 like
   * the other slot 4 writers.
   */
  public final void clearStatus() {
    setField(4, -1, Integer.valueOf(0));
  }

  /**
   * Reads slot 0, the slot mergeFrom combines through mergeStrings.
   */
  public final String getName() {
    return (String)getField(0);
  }

  /**
   * Applied by mergeFrom to the other record's slot 9 value. A non-null result is stored with 1,
   * and a null result leaves slot 9 unchanged.
   */
  protected abstract Long finalizeLong(Long value);

  /**
   * Clears exactly the nine slots registered with -1 and a non-null default. No other slot is
   * cleared here, so nested blocks and the other collections survive.
   */
  @Override
  protected final void clearTransientFields() {
    // Clearing follows ascending slot order; each call is independent of the others.
    clearField(2);
    clearField(3);
    clearField(4);
    clearField(8);
    clearField(17);
    clearField(18);
    clearField(19);
    clearField(20);
    clearField(21);
  }

  /**
   * Returns null when slot 5 is unset; ensureOptions is the variant that creates a block.
   */
  public final OptionsBlock getOptions() {
    return (OptionsBlock)getField(5);
  }

  /**
   * Creates an OptionsBlock only on null, stores it with 1 and returns the stored instance read
   * back from slot 5.
   */
  public final OptionsBlock ensureOptions() {
    OptionsBlock options = (OptionsBlock)getField(5);
    if (options == null) {
      setField(5, 1, new OptionsBlock());
      options = (OptionsBlock)getField(5);
    }
    return options;
  }

  public final FallbackBlock ensureFallback() {
    FallbackBlock fallback = (FallbackBlock)getField(6);
    if (fallback == null) {
      setField(6, 1, new FallbackBlock());
      fallback = (FallbackBlock)getField(6);
    }
    return fallback;
  }

  public final CursorBlock getCursor() {
    return (CursorBlock)getField(15);
  }

  public final BindingBlock getBinding() {
    return (BindingBlock)getField(16);
  }

  /**
   * Read-only view of slot 18, or null. After clearTransientFields this may be the empty default
   * map rather than null.
   */
  public final Map<String, List<Long>> getAttributeMap() {
    Map map = (Map)getField(18);
    return map == null ? null : Collections.unmodifiableMap(map);
  }

  /**
   * Replaces a null or empty slot 18 with a new HashMap stored with -1. The registered default,
   * Collections.emptyMap(), would reject puts.
   */
  public final Map<String, List<Long>> getMutableAttributeMap() {
    Map map = (Map)getField(18);
    if ((map == null) || (map.isEmpty())) {
      map = new HashMap();
      setField(18, -1, map);
    }
    return attachMap(18, map);
  }

  /**
   * Read-only view of slot 19's Long list, or null when nothing is stored.
   */
  public final List<Long> getTags() {
    List list = (List)getField(19);
    return list == null ? null : Collections.unmodifiableList(list);
  }

  /**
   * A null or empty slot 19 is replaced by a new ArrayList stored with -1, so the immutable
   * default list is never returned for writing; the same holds for slots 20 and 21 below.
   */
  public final List<Long> getMutableTags() {
    List list = (List)getField(19);
    if ((list == null) || (list.isEmpty())) {
      list = new ArrayList();
      setField(19, -1, list);
    }
    return attachList(19, list);
  }

  public final List<Long> getLabels() {
    List list = (List)getField(20);
    return list == null ? null : Collections.unmodifiableList(list);
  }

  public final List<Long> getMutableLabels() {
    List list = (List)getField(20);
    if ((list == null) || (list.isEmpty())) {
      list = new ArrayList();
      setField(20, -1, list);
    }
    return attachList(20, list);
  }

  public final List<String> getNames() {
    List list = (List)getField(21);
    return list == null ? null : Collections.unmodifiableList(list);
  }

  public final List<String> getMutableNames() {
    List list = (List)getField(21);
    if ((list == null) || (list.isEmpty())) {
      list = new ArrayList();
      setField(21, -1, list);
    }
    return attachList(21, list);
  }

  /**
   * Read-only view of slot 22, or null; getMutableIndexEntries installs a new HashMap stored with
   * 1 when the slot is null or empty.
   */
  public final Map<String, IndexEntryBlock> getIndexEntries() {
    Map map = (Map)getField(22);
    return map == null ? null : Collections.unmodifiableMap(map);
  }

  public final Map<String, IndexEntryBlock> getMutableIndexEntries() {
    Map map = (Map)getField(22);
    if ((map == null) || (map.isEmpty())) {
      map = new HashMap();
      setField(22, 1, map);
    }
    return attachMap(22, map);
  }

  public final Map<String, ColumnBlock> getColumns() {
    Map map = (Map)getField(23);
    return map == null ? null : Collections.unmodifiableMap(map);
  }

  public final Map<String, ColumnBlock> getMutableColumns() {
    Map map = (Map)getField(23);
    if ((map == null) || (map.isEmpty())) {
      map = new HashMap();
      setField(23, 1, map);
    }
    return attachMap(23, map);
  }

  public final Map<String, ViewBlock> getViews() {
    Map map = (Map)getField(24);
    return map == null ? null : Collections.unmodifiableMap(map);
  }

  public final Map<String, ViewBlock> getMutableViews() {
    Map map = (Map)getField(24);
    if ((map == null) || (map.isEmpty())) {
      map = new HashMap();
      setField(24, 1, map);
    }
    return attachMap(24, map);
  }

  /**
   * Works on slot 27 and creates a CounterRecord there, using the same create-then-reread pattern
   * as the other getOrCreate methods.
   */
  public final CounterRecord getOrCreateSpan() {
    CounterRecord record = (CounterRecord)getField(27);
    if (record == null) {
      setField(27, 1, new CounterRecord());
      record = (CounterRecord)getField(27);
    }
    return record;
  }

  /**
   * Plain read of slot 28; this method never creates a value.
   */
  public final AnnotationRecord getSpan() {
    return (AnnotationRecord)getField(28);
  }

  public final ServiceMessage getTimer() {
    return (ServiceMessage)getField(29);
  }

  /**
   * Read-only view of slot 32, or null. This class offers no mutable accessor for slot 32, so it
   * changes only through mergeFrom or a direct setField.
   */
  public final List<String> getFlags() {
    List list = (List)getField(32);
    return list == null ? null : Collections.unmodifiableList(list);
  }

  /**
   * Unmodifiable view of slot 33, backed by the stored list, or null when the slot is unset.
   */
  public final List<ItemBlock> getItems() {
    List list = (List)getField(33);
    return list == null ? null : Collections.unmodifiableList(list);
  }

  /**
   * Runs once when the class loads, before any instance can call getTypeHash.
   */
  static
  {
    typeHash = -749179106;
  }
}
