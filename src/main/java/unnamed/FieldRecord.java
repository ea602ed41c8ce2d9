package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base for records whose state is a fixed table of 57 numbered slots (0 to 56) held by RecordBase.
 * Every getter and setter here addresses a slot by its number, so renumbering a slot means
 * changing the constructor, the accessors, copyTo, mergeFrom and clearTransientFields together.
 */
public abstract class FieldRecord extends RecordBase
{
  private static int typeHash;

  public FieldRecord()
  {
    // The -1 is passed straight to RecordBase; slots are registered only after this call returns.
    super(-1);
    // Each registration gives the slot number, a mode flag (0 or -1 here), a boolean, and a
    // default value. Slots 2, 3, 4, 8 and 17 to 21 are the only ones given a non-null default, and
    // all of them use mode -1.
    registerField(0, 0, true, null);
    registerField(1, 0, false, null);
    // Numeric defaults must match the type the accessors cast to: slots 2, 3 and 8 are read as
    // Long and slot 4 as Integer, so a default of a different boxed type would fail with
    // ClassCastException on read.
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
    registerField(17, -1, false, "");
    // The defaults for slots 18 to 21 are the shared immutable empties from Collections. The
    // getMutable accessors for these slots test isEmpty and replace the value with a fresh HashMap
    // or ArrayList before handing it out, so the shared empties are never written to.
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
   * Returns a writable view of slot 33. A null or empty list is first replaced by a new ArrayList
   * stored with mode 1, so an empty list already in the slot is discarded rather than reused. The
   * result comes from attachList, and the read-only view is getItems.
   */
  public final List<ItemBlock> getMutableItems() {
    List local = (List)getField(33);
    if ((local == null) || (local.isEmpty())) {
      local = new ArrayList();
      setField(33, 1, local);
    }
    return attachList(33, local);
  }

  public final Map<String, RuleBlock> getNamedRules() {
    Map local = (Map)getField(34);
    // A null slot stays null here; this getter never substitutes an empty map. The read-only
    // getters for list and map slots all follow the same rule.
    return local == null ? null : Collections.unmodifiableMap(local);
  }

  public final Map<String, RuleBlock> getMutableNamedRules() {
    Map local = (Map)getField(34);
    if ((local == null) || (local.isEmpty())) {
      local = new HashMap();
      setField(34, 1, local);
    }
    return attachMap(34, local);
  }

  public final List<EntryBlock> getEntries() {
    List local = (List)getField(35);
    return local == null ? null : Collections.unmodifiableList(local);
  }

  public final List<EntryBlock> getMutableEntries() {
    List local = (List)getField(35);
    if ((local == null) || (local.isEmpty())) {
      local = new ArrayList();
      setField(35, 1, local);
    }
    return attachList(35, local);
  }

  public final Map<String, IndexBlock> getIndex() {
    Map local = (Map)getField(36);
    return local == null ? null : Collections.unmodifiableMap(local);
  }

  public final Map<String, LookupBlock> getLookup() {
    Map local = (Map)getField(37);
    return local == null ? null : Collections.unmodifiableMap(local);
  }

  /**
   * Lazily creates the header, then reads it back from the slot instead of returning the new
   * object. That way the caller always gets whatever setField actually stored. The other
   * getOrCreate and ensure methods use the same pattern.
   */
  public final HeaderBlock getOrCreateHeader() {
    HeaderBlock local = (HeaderBlock)getField(38);
    if (local == null) {
      setField(38, 1, new HeaderBlock());
      local = (HeaderBlock)getField(38);
    }
    return local;
  }

  public final AttributeRecord getDetailOrNull() {
    return (AttributeRecord)getField(39);
  }

  public final AttributeRecord getOrCreateDetail() {
    AttributeRecord local = (AttributeRecord)getField(39);
    if (local == null) {
      setField(39, 1, new AttributeRecord());
      local = (AttributeRecord)getField(39);
    }
    return local;
  }

  public final SummaryBlock getSummaryOrNull() {
    return (SummaryBlock)getField(40);
  }

  public final SummaryBlock getOrCreateSummary() {
    SummaryBlock local = (SummaryBlock)getField(40);
    if (local == null) {
      setField(40, 1, new SummaryBlock());
      local = (SummaryBlock)getField(40);
    }
    return local;
  }

  public final CounterBlock getOrCreateCounter() {
    CounterBlock local = (CounterBlock)getField(41);
    if (local == null) {
      setField(41, 1, new CounterBlock());
      local = (CounterBlock)getField(41);
    }
    return local;
  }

  public final PositionBlock getPosition() {
    return (PositionBlock)getField(42);
  }

  public final SettingsBlock getOrCreateSettings() {
    SettingsBlock local = (SettingsBlock)getField(44);
    if (local == null) {
      setField(44, 1, new SettingsBlock());
      local = (SettingsBlock)getField(44);
    }
    return local;
  }

  public final PlanBlock getOrCreatePlan() {
    PlanBlock local = (PlanBlock)getField(45);
    if (local == null) {
      setField(45, 1, new PlanBlock());
      local = (PlanBlock)getField(45);
    }
    return local;
  }

  public final RouteBlock getOrCreateRoute() {
    RouteBlock local = (RouteBlock)getField(46);
    if (local == null) {
      setField(46, 1, new RouteBlock());
      local = (RouteBlock)getField(46);
    }
    return local;
  }

  public final HandleBlock getOrCreateHandle() {
    HandleBlock local = (HandleBlock)getField(47);
    if (local == null) {
      setField(47, 1, new HandleBlock());
      local = (HandleBlock)getField(47);
    }
    return local;
  }

  public final MetaBlock getOrCreateMeta() {
    MetaBlock local = (MetaBlock)getField(48);
    if (local == null) {
      setField(48, 1, new MetaBlock());
      local = (MetaBlock)getField(48);
    }
    return local;
  }

  public final ProfileBlock getOrCreateProfile() {
    ProfileBlock local = (ProfileBlock)getField(49);
    if (local == null) {
      setField(49, 1, new ProfileBlock());
      local = (ProfileBlock)getField(49);
    }
    return local;
  }

  public final StateBlock getOrCreateState() {
    StateBlock local = (StateBlock)getField(50);
    if (local == null) {
      setField(50, 1, new StateBlock());
      local = (StateBlock)getField(50);
    }
    return local;
  }

  public final Map<String, RegistryBlock> getRegistry() {
    Map local = (Map)getField(51);
    return local == null ? null : Collections.unmodifiableMap(local);
  }

  public final Map<String, RegistryBlock> getMutableRegistry() {
    Map local = (Map)getField(51);
    if ((local == null) || (local.isEmpty())) {
      local = new HashMap();
      setField(51, 1, local);
    }
    return attachMap(51, local);
  }

  public final SchemaBlock getOrCreateSchema() {
    SchemaBlock local = (SchemaBlock)getField(53);
    if (local == null) {
      setField(53, 1, new SchemaBlock());
      local = (SchemaBlock)getField(53);
    }
    return local;
  }

  public final FooterBlock getFooter() {
    return (FooterBlock)getField(54);
  }

  public final CounterMessage getTrailer() {
    return (CounterMessage)getField(56);
  }

  @Override
  protected final int getTypeHash() {
    return typeHash;
  }

  /**
   * Copies chosen slots from this record into the target and returns the target. Nested blocks are
   * not shared: each one is passed through mergeFrom into a fresh instance of its type. Long,
   * Boolean, Integer and String values are copied by reference.
   */
  public final FieldRecord copyTo(FieldRecord paramFieldRecord) {
    // A slot is written only when this record holds a non-null value. Slots not listed, such as 0
    // to 3, 9, 18 to 24 and 33 to 37, are left as they are on the target.
    if (getField(4) != null) {
      // Slots 4, 8 and 17 are written with mode -1, matching how they were registered. The other
      // slots use mode 1.
      paramFieldRecord.setField(4, -1, (Integer)getField(4));
    }
    if (getField(5) != null) {
      paramFieldRecord.setField(5, 1, new OptionsBlock().mergeFrom((OptionsBlock)getField(5)));
    }
    if (getField(6) != null) {
      paramFieldRecord.setField(6, 1, new FallbackBlock().mergeFrom((FallbackBlock)getField(6)));
    }
    if (getField(7) != null) {
      paramFieldRecord.setField(7, 1, (String)getField(7));
    }
    if (getField(8) != null) {
      paramFieldRecord.setField(8, -1, (Long)getField(8));
    }
    if (getField(10) != null) {
      paramFieldRecord.setField(10, 1, (Long)getField(10));
    }
    if (getField(11) != null) {
      paramFieldRecord.setField(11, 1, (Boolean)getField(11));
    }
    if (getField(12) != null) {
      paramFieldRecord.setField(12, 1, (Boolean)getField(12));
    }
    if (getField(13) != null) {
      paramFieldRecord.setField(13, 1, (Boolean)getField(13));
    }
    if (getField(14) != null) {
      paramFieldRecord.setField(14, 1, (Long)getField(14));
    }
    if (getField(17) != null) {
      paramFieldRecord.setField(17, -1, (String)getField(17));
    }
    if (getField(25) != null) {
      paramFieldRecord.setField(25, 1, (Long)getField(25));
    }
    if (getField(26) != null) {
      paramFieldRecord.setField(26, 1, (Boolean)getField(26));
    }
    if (getField(30) != null) {
      paramFieldRecord.setField(30, 1, (Boolean)getField(30));
    }
    if (getField(31) != null) {
      paramFieldRecord.setField(31, 1, (Boolean)getField(31));
    }
    if (getField(38) != null) {
      paramFieldRecord.setField(38, 1, new HeaderBlock().mergeFrom((HeaderBlock)getField(38)));
    }
    if (getField(39) != null) {
      paramFieldRecord.setField(39, 1, new AttributeRecord().mergeFrom((AttributeRecord)getField(39)));
    }
    if (getField(41) != null) {
      paramFieldRecord.setField(41, 1, new CounterBlock().mergeFrom((CounterBlock)getField(41)));
    }
    if (getField(44) != null) {
      paramFieldRecord.setField(44, 1, new SettingsBlock().mergeFrom((SettingsBlock)getField(44)));
    }
    if (getField(45) != null) {
      paramFieldRecord.setField(45, 1, new PlanBlock().mergeFrom((PlanBlock)getField(45)));
    }
    if (getField(49) != null) {
      paramFieldRecord.setField(49, 1, new ProfileBlock().mergeFrom((ProfileBlock)getField(49)));
    }
    if (getField(50) != null) {
      paramFieldRecord.setField(50, 1, new StateBlock().mergeFrom((StateBlock)getField(50)));
    }
    if (getField(52) != null) {
      paramFieldRecord.setField(52, 1, (Boolean)getField(52));
    }
    if (getField(55) != null) {
      paramFieldRecord.setField(55, 1, new SessionBlock().mergeFrom((SessionBlock)getField(55)));
    }
    return paramFieldRecord;
  }

  protected abstract Long normalizeLong(Long paramLong);

  protected abstract Long mergeLongs(Long paramLong1, Long paramLong2);

  protected abstract String mergeStrings(String paramString1, String paramString2);

  /**
   * Merges the argument into this record in place and returns this. Casting to FieldRecord throws
   * ClassCastException for any other RecordBase. In each helper call the argument's value comes
   * first and this record's value second. A slot is written only when the merged result is
   * non-null, so a null result never clears a slot.
   */
  @Override
  public final RecordBase mergeFrom(RecordBase paramRecordBase) {
    FieldRecord localFieldRecord = (FieldRecord)paramRecordBase;
    // Slot 0 is combined by the subclass's mergeStrings hook.
    Object localObject1 = mergeStrings((String)localFieldRecord.getField(0), (String)getField(0));
    if (localObject1 != null) {
      // The value is already known to be non-null here, so the 0 branch of this ternary is never
      // taken. The same holds for every later null check of the same form.
      setField(0, localObject1 == null ? 0 : 1, localObject1);
    }
    Object localObject2 = (LinkBlock)mergeField((RecordBase)localFieldRecord.getField(1), (RecordBase)getField(1));
    if (localObject2 != null) {
      setField(1, localObject2 == null ? 0 : 1, localObject2);
    }
    // Slot 2 is combined by the subclass's mergeLongs hook. Slots 2 and 3 keep mode -1 when
    // written back.
    Long localLong = mergeLongs((Long)localFieldRecord.getField(2), (Long)getField(2));
    if (localLong != null) {
      setField(2, -1, localLong);
    }
    // The argument's slot 3 is read but its value is not used. Only this record's own slot 3 goes
    // through normalizeLong.
    localFieldRecord.getField(3); localLong = normalizeLong((Long)getField(3));
    if (localLong != null) {
      setField(3, -1, localLong);
    }
    Integer localInteger = (Integer)mergeValue(localFieldRecord.getField(4), getField(4));
    if (localInteger != null) {
      setField(4, -1, localInteger);
    }
    OptionsBlock localOptionsBlock = (OptionsBlock)mergeField((RecordBase)localFieldRecord.getField(5), (RecordBase)getField(5));
    if (localOptionsBlock != null) {
      setField(5, localOptionsBlock == null ? 0 : 1, localOptionsBlock);
    }
    FallbackBlock localFallbackBlock = (FallbackBlock)mergeField((RecordBase)localFieldRecord.getField(6), (RecordBase)getField(6));
    if (localFallbackBlock != null) {
      setField(6, localFallbackBlock == null ? 0 : 1, localFallbackBlock);
    }
    String str = (String)mergeValue(localFieldRecord.getField(7), getField(7));
    if (str != null) {
      setField(7, str == null ? 0 : 1, str);
    }
    localLong = (Long)mergeValue(localFieldRecord.getField(8), getField(8));
    if (localLong != null) {
      setField(8, -1, localLong);
    }
    // For slot 9 it is the other way round: only the argument's value reaches finalizeLong, and
    // this record's own value is read but ignored. The result is stored with mode 1, even though
    // slot 9 was registered with mode 0.
    localLong = (Long)localFieldRecord.getField(9); getField(9); localLong = finalizeLong(localLong);
    if (localLong != null) {
      setField(9, 1, localLong);
    }
    localLong = (Long)mergeValue(localFieldRecord.getField(10), getField(10));
    if (localLong != null) {
      setField(10, 1, localLong);
    }
    Boolean localBoolean1 = (Boolean)mergeValue(localFieldRecord.getField(11), getField(11));
    if (localBoolean1 != null) {
      setField(11, 1, localBoolean1);
    }
    Boolean localBoolean2 = (Boolean)mergeValue(localFieldRecord.getField(12), getField(12));
    if (localBoolean2 != null) {
      setField(12, 1, localBoolean2);
    }
    Boolean localBoolean3 = (Boolean)mergeValue(localFieldRecord.getField(13), getField(13));
    if (localBoolean3 != null) {
      setField(13, 1, localBoolean3);
    }
    localLong = (Long)mergeValue(localFieldRecord.getField(14), getField(14));
    if (localLong != null) {
      setField(14, 1, localLong);
    }
    CursorBlock localCursorBlock = (CursorBlock)mergeField((RecordBase)localFieldRecord.getField(15), (RecordBase)getField(15));
    if (localCursorBlock != null) {
      setField(15, localCursorBlock == null ? 0 : 1, localCursorBlock);
    }
    BindingBlock localBindingBlock = (BindingBlock)mergeField((RecordBase)localFieldRecord.getField(16), (RecordBase)getField(16));
    if (localBindingBlock != null) {
      setField(16, localBindingBlock == null ? 0 : 1, localBindingBlock);
    }
    str = (String)mergeValue(localFieldRecord.getField(17), getField(17));
    if (str != null) {
      setField(17, -1, str);
    }
    // Slot 18 gets a key-by-key merge of two Map<String, List<Long>> values, starting from a copy
    // of the argument's map. If only the argument's map is present it is stored as is. If only
    // this record's map is present it is kept.
    Object localObject4 = (Map)localFieldRecord.getField(18);
    localObject1 = (Map)getField(18);
    if (localObject4 != null)
      if (localObject1 != null) {
        // The HashMap copy keeps the argument's map from being changed. Both source maps stay
        // unmodified, though the list values themselves are shared.
        localObject2 = new HashMap((Map)localObject4);
        for (Object localObject3 = ((Map)localObject1).entrySet().iterator(); ((Iterator)localObject3).hasNext(); ) {
          Object localObject5 = (Map.Entry)((Iterator)localObject3).next();
          // Entries with a null list in this record's map are skipped, so the argument's list for
          // that key survives.
          if (((Map.Entry)localObject5).getValue() != null)
          {
            // For a key present in both maps, the two lists are combined by mergeLists with the
            // argument's list first. Example: {a=[1]} merged with {a=[2], b=[3]} gives
            // a=mergeLists([1],[2]) and b=[3].
            List localList1 = (List)((HashMap)localObject2).get(((Map.Entry)localObject5).getKey());
            if (localList1 == null) {
              ((HashMap)localObject2).put(((Map.Entry)localObject5).getKey(), ((Map.Entry)localObject5).getValue());
            }
            else {
              ((HashMap)localObject2).put(((Map.Entry)localObject5).getKey(), mergeLists(localList1, (List)((Map.Entry)localObject5).getValue()));
            }
          }
        }
        localObject1 = (Map)localObject2;
      } else
        localObject1 = localObject4;
    if (localObject1 != null) {
      setField(18, -1, localObject1);
    }
    List localList2 = (List)mergeValue((List)localFieldRecord.getField(19), (List)getField(19));
    if (localList2 != null) {
      setField(19, -1, localList2);
    }
    List localList3 = (List)mergeValue((List)localFieldRecord.getField(20), (List)getField(20));
    if (localList3 != null) {
      setField(20, -1, localList3);
    }
    List localList4 = (List)mergeValue((List)localFieldRecord.getField(21), (List)getField(21));
    if (localList4 != null) {
      setField(21, -1, localList4);
    }
    Map localMap1 = (Map)mergeValue((Map)localFieldRecord.getField(22), (Map)getField(22));
    if (localMap1 != null) {
      setField(22, localMap1 == null ? 0 : 1, localMap1);
    }
    Map localMap2 = (Map)mergeValue((Map)localFieldRecord.getField(23), (Map)getField(23));
    if (localMap2 != null) {
      setField(23, localMap2 == null ? 0 : 1, localMap2);
    }
    Map localMap3 = (Map)mergeValue((Map)localFieldRecord.getField(24), (Map)getField(24));
    if (localMap3 != null) {
      setField(24, localMap3 == null ? 0 : 1, localMap3);
    }
    localLong = (Long)mergeValue(localFieldRecord.getField(25), getField(25));
    if (localLong != null) {
      setField(25, 1, localLong);
    }
    Boolean localBoolean4 = (Boolean)mergeValue(localFieldRecord.getField(26), getField(26));
    if (localBoolean4 != null) {
      setField(26, 1, localBoolean4);
    }
    CounterRecord localCounterRecord = (CounterRecord)mergeField((RecordBase)localFieldRecord.getField(27), (RecordBase)getField(27));
    if (localCounterRecord != null) {
      setField(27, localCounterRecord == null ? 0 : 1, localCounterRecord);
    }
    AnnotationRecord localAnnotationRecord = (AnnotationRecord)mergeField((RecordBase)localFieldRecord.getField(28), (RecordBase)getField(28));
    if (localAnnotationRecord != null) {
      setField(28, localAnnotationRecord == null ? 0 : 1, localAnnotationRecord);
    }
    ServiceMessage localServiceMessage = (ServiceMessage)mergeField((RecordBase)localFieldRecord.getField(29), (RecordBase)getField(29));
    if (localServiceMessage != null) {
      setField(29, localServiceMessage == null ? 0 : 1, localServiceMessage);
    }
    Boolean localBoolean5 = (Boolean)mergeValue(localFieldRecord.getField(30), getField(30));
    if (localBoolean5 != null) {
      setField(30, 1, localBoolean5);
    }
    Boolean localBoolean6 = (Boolean)mergeValue(localFieldRecord.getField(31), getField(31));
    if (localBoolean6 != null) {
      setField(31, 1, localBoolean6);
    }
    List localList5 = (List)mergeValue((List)localFieldRecord.getField(32), (List)getField(32));
    if (localList5 != null) {
      setField(32, localList5 == null ? 0 : 1, localList5);
    }
    List localList6 = (List)mergeValue((List)localFieldRecord.getField(33), (List)getField(33));
    if (localList6 != null) {
      setField(33, localList6 == null ? 0 : 1, localList6);
    }
    Map localMap4 = (Map)mergeValue((Map)localFieldRecord.getField(34), (Map)getField(34));
    if (localMap4 != null) {
      setField(34, localMap4 == null ? 0 : 1, localMap4);
    }
    List localList7 = (List)mergeValue((List)localFieldRecord.getField(35), (List)getField(35));
    if (localList7 != null) {
      setField(35, localList7 == null ? 0 : 1, localList7);
    }
    Map localMap5 = (Map)mergeValue((Map)localFieldRecord.getField(36), (Map)getField(36));
    if (localMap5 != null) {
      setField(36, localMap5 == null ? 0 : 1, localMap5);
    }
    Map localMap6 = (Map)mergeValue((Map)localFieldRecord.getField(37), (Map)getField(37));
    if (localMap6 != null) {
      setField(37, localMap6 == null ? 0 : 1, localMap6);
    }
    HeaderBlock localHeaderBlock = (HeaderBlock)mergeField((RecordBase)localFieldRecord.getField(38), (RecordBase)getField(38));
    if (localHeaderBlock != null) {
      setField(38, localHeaderBlock == null ? 0 : 1, localHeaderBlock);
    }
    Object localObject6 = (AttributeRecord)mergeField((RecordBase)localFieldRecord.getField(39), (RecordBase)getField(39));
    if (localObject6 != null) {
      setField(39, localObject6 == null ? 0 : 1, localObject6);
    }
    SummaryBlock localSummaryBlock = (SummaryBlock)mergeField((RecordBase)localFieldRecord.getField(40), (RecordBase)getField(40));
    if (localSummaryBlock != null) {
      setField(40, localSummaryBlock == null ? 0 : 1, localSummaryBlock);
    }
    CounterBlock localCounterBlock = (CounterBlock)mergeField((RecordBase)localFieldRecord.getField(41), (RecordBase)getField(41));
    if (localCounterBlock != null) {
      setField(41, localCounterBlock == null ? 0 : 1, localCounterBlock);
    }
    PositionBlock localPositionBlock = (PositionBlock)mergeField((RecordBase)localFieldRecord.getField(42), (RecordBase)getField(42));
    if (localPositionBlock != null) {
      setField(42, localPositionBlock == null ? 0 : 1, localPositionBlock);
    }
    Object localObject7 = (PlanItemBlock)mergeField((RecordBase)localFieldRecord.getField(43), (RecordBase)getField(43));
    if (localObject7 != null) {
      setField(43, localObject7 == null ? 0 : 1, localObject7);
    }
    SettingsBlock localSettingsBlock = (SettingsBlock)mergeField((RecordBase)localFieldRecord.getField(44), (RecordBase)getField(44));
    if (localSettingsBlock != null) {
      setField(44, localSettingsBlock == null ? 0 : 1, localSettingsBlock);
    }
    PlanBlock localPlanBlock = (PlanBlock)mergeField((RecordBase)localFieldRecord.getField(45), (RecordBase)getField(45));
    if (localPlanBlock != null) {
      setField(45, localPlanBlock == null ? 0 : 1, localPlanBlock);
    }
    RouteBlock localRouteBlock = (RouteBlock)mergeField((RecordBase)localFieldRecord.getField(46), (RecordBase)getField(46));
    if (localRouteBlock != null) {
      setField(46, localRouteBlock == null ? 0 : 1, localRouteBlock);
    }
    HandleBlock localHandleBlock = (HandleBlock)mergeField((RecordBase)localFieldRecord.getField(47), (RecordBase)getField(47));
    if (localHandleBlock != null) {
      setField(47, localHandleBlock == null ? 0 : 1, localHandleBlock);
    }
    MetaBlock localMetaBlock = (MetaBlock)mergeField((RecordBase)localFieldRecord.getField(48), (RecordBase)getField(48));
    if (localMetaBlock != null) {
      setField(48, localMetaBlock == null ? 0 : 1, localMetaBlock);
    }
    ProfileBlock localProfileBlock = (ProfileBlock)mergeField((RecordBase)localFieldRecord.getField(49), (RecordBase)getField(49));
    if (localProfileBlock != null) {
      setField(49, localProfileBlock == null ? 0 : 1, localProfileBlock);
    }
    StateBlock localStateBlock = (StateBlock)mergeField((RecordBase)localFieldRecord.getField(50), (RecordBase)getField(50));
    if (localStateBlock != null) {
      setField(50, localStateBlock == null ? 0 : 1, localStateBlock);
    }
    Map localMap7 = (Map)mergeValue((Map)localFieldRecord.getField(51), (Map)getField(51));
    if (localMap7 != null) {
      setField(51, localMap7 == null ? 0 : 1, localMap7);
    }
    Boolean localBoolean7 = (Boolean)mergeValue(localFieldRecord.getField(52), getField(52));
    if (localBoolean7 != null) {
      setField(52, 1, localBoolean7);
    }
    SchemaBlock localSchemaBlock = (SchemaBlock)mergeField((RecordBase)localFieldRecord.getField(53), (RecordBase)getField(53));
    if (localSchemaBlock != null) {
      setField(53, localSchemaBlock == null ? 0 : 1, localSchemaBlock);
    }
    FooterBlock localFooterBlock = (FooterBlock)mergeField((RecordBase)localFieldRecord.getField(54), (RecordBase)getField(54));
    if (localFooterBlock != null) {
      setField(54, localFooterBlock == null ? 0 : 1, localFooterBlock);
    }
    SessionBlock localSessionBlock = (SessionBlock)mergeField((RecordBase)localFieldRecord.getField(55), (RecordBase)getField(55));
    if (localSessionBlock != null) {
      setField(55, localSessionBlock == null ? 0 : 1, localSessionBlock);
    }
    CounterMessage localCounterMessage = (CounterMessage)mergeField((RecordBase)localFieldRecord.getField(56), (RecordBase)getField(56));
    if (localCounterMessage != null) {
      setField(56, localCounterMessage == null ? 0 : 1, localCounterMessage);
    }
    return this;
  }

  /**
   * Stores a long in any slot. Slots 2, 3 and 8 use mode -1, their registered mode, and every
   * other slot uses mode 1. A slot number outside 0 to 56 is passed on to setField unchecked.
   */
  public final void setLongField(int paramInt, long paramLong) {
    switch (paramInt) {
    case 2:
      setField(paramInt, -1, Long.valueOf(paramLong)); break;
    case 3:
      setField(paramInt, -1, Long.valueOf(paramLong)); break;
    case 8:
      setField(paramInt, -1, Long.valueOf(paramLong)); break;
    default:
      setField(paramInt, 1, Long.valueOf(paramLong)); break;
    }
  }

  /**
   * Slots 0 and 7 use mode 0 for null and mode 1 otherwise. Slot 17 always uses -1, and any other
   * slot always uses 1, even for null.
   */
  public final void setStringField(int paramInt, String paramString) {
    switch (paramInt) {
    case 0:
      setField(paramInt, paramString != null ? 1 : 0, paramString); break;
    case 7:
      setField(paramInt, paramString != null ? 1 : 0, paramString); break;
    case 17:
      setField(paramInt, -1, paramString); break;
    default:
      setField(paramInt, 1, paramString); break;
    }
  }

  public final void setBooleanField(int paramInt, boolean paramBoolean) {
    setField(paramInt, 1, Boolean.valueOf(paramBoolean));
  }

  public final void setTrailer(CounterMessage paramCounterMessage) {
    setField(56, 1, paramCounterMessage);
  }

  /**
   * The footer is the only object setter whose mode depends on the argument being null. All the
   * other object setters below pass 1 even when given null.
   */
  public final void setFooter(FooterBlock paramFooterBlock)
  {
    setField(54, paramFooterBlock == null ? 0 : 1, paramFooterBlock);
  }

  public final void setSpan(AnnotationRecord paramAnnotationRecord) {
    setField(28, 1, paramAnnotationRecord);
  }

  public final void setDetail(AttributeRecord paramAttributeRecord) {
    setField(39, 1, paramAttributeRecord);
  }

  public final void setTimer(ServiceMessage paramServiceMessage) {
    setField(29, 1, paramServiceMessage);
  }

  public final void setCursor(CursorBlock paramCursorBlock) {
    setField(15, 1, paramCursorBlock);
  }

  public final void setPosition(PositionBlock paramPositionBlock) {
    setField(42, 1, paramPositionBlock);
  }

  public final void setPlan(PlanItemBlock paramPlanItemBlock) {
    setField(43, 1, paramPlanItemBlock);
  }

  public final void setBinding(BindingBlock paramBindingBlock) {
    setField(16, 1, paramBindingBlock);
  }

  public final void setSession(SessionBlock paramSessionBlock) {
    setField(55, 1, paramSessionBlock);
  }

  /**
   * Resets slot 4 to the Integer 0 it was registered with, using mode -1. It does not clear the
   * slot.
   */
  public final void clearStatus() {
    setField(4, -1, Integer.valueOf(0));
  }

  public final String getName() {
    return (String)getField(0);
  }

  protected abstract Long finalizeLong(Long paramLong);

  /**
   * Clears exactly the slots registered with mode -1 and a non-null default: 2, 3, 4, 8 and 17 to
   * 21. If a slot of that kind is added, it probably belongs in this list too.
   */
  @Override
  protected final void clearTransientFields() {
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

  public final OptionsBlock getOptions() {
    return (OptionsBlock)getField(5);
  }

  public final OptionsBlock ensureOptions() {
    OptionsBlock localOptionsBlock = (OptionsBlock)getField(5);
    if (localOptionsBlock == null) {
      setField(5, 1, new OptionsBlock());
      localOptionsBlock = (OptionsBlock)getField(5);
    }
    return localOptionsBlock;
  }

  public final FallbackBlock ensureFallback() {
    FallbackBlock localFallbackBlock = (FallbackBlock)getField(6);
    if (localFallbackBlock == null) {
      setField(6, 1, new FallbackBlock());
      localFallbackBlock = (FallbackBlock)getField(6);
    }
    return localFallbackBlock;
  }

  public final CursorBlock getCursor() {
    return (CursorBlock)getField(15);
  }

  public final BindingBlock getBinding() {
    return (BindingBlock)getField(16);
  }

  public final Map<String, List<Long>> getAttributeMap() {
    Map localMap = (Map)getField(18);
    return localMap == null ? null : Collections.unmodifiableMap(localMap);
  }

  /**
   * Because this slot was registered with mode -1, the fresh map is stored with mode -1 too,
   * unlike the map slots 22 to 24 and 34, which use mode 1. The same applies to the list slots 19
   * to 21.
   */
  public final Map<String, List<Long>> getMutableAttributeMap() {
    Map localMap = (Map)getField(18);
    if ((localMap == null) || (localMap.isEmpty())) {
      localMap = new HashMap();
      setField(18, -1, localMap);
    }
    return attachMap(18, localMap);
  }

  public final List<Long> getTags() {
    List localList = (List)getField(19);
    return localList == null ? null : Collections.unmodifiableList(localList);
  }

  public final List<Long> getMutableTags() {
    List localList = (List)getField(19);
    if ((localList == null) || (localList.isEmpty())) {
      localList = new ArrayList();
      setField(19, -1, localList);
    }
    return attachList(19, localList);
  }

  public final List<Long> getLabels() {
    List localList = (List)getField(20);
    return localList == null ? null : Collections.unmodifiableList(localList);
  }

  public final List<Long> getMutableLabels() {
    List localList = (List)getField(20);
    if ((localList == null) || (localList.isEmpty())) {
      localList = new ArrayList();
      setField(20, -1, localList);
    }
    return attachList(20, localList);
  }

  public final List<String> getNames() {
    List localList = (List)getField(21);
    return localList == null ? null : Collections.unmodifiableList(localList);
  }

  public final List<String> getMutableNames() {
    List localList = (List)getField(21);
    if ((localList == null) || (localList.isEmpty())) {
      localList = new ArrayList();
      setField(21, -1, localList);
    }
    return attachList(21, localList);
  }

  public final Map<String, IndexEntryBlock> getIndexEntries() {
    Map localMap = (Map)getField(22);
    return localMap == null ? null : Collections.unmodifiableMap(localMap);
  }

  public final Map<String, IndexEntryBlock> getMutableIndexEntries() {
    Map localMap = (Map)getField(22);
    if ((localMap == null) || (localMap.isEmpty())) {
      localMap = new HashMap();
      setField(22, 1, localMap);
    }
    return attachMap(22, localMap);
  }

  public final Map<String, ColumnBlock> getColumns() {
    Map localMap = (Map)getField(23);
    return localMap == null ? null : Collections.unmodifiableMap(localMap);
  }

  public final Map<String, ColumnBlock> getMutableColumns() {
    Map localMap = (Map)getField(23);
    if ((localMap == null) || (localMap.isEmpty())) {
      localMap = new HashMap();
      setField(23, 1, localMap);
    }
    return attachMap(23, localMap);
  }

  public final Map<String, ViewBlock> getViews() {
    Map localMap = (Map)getField(24);
    return localMap == null ? null : Collections.unmodifiableMap(localMap);
  }

  public final Map<String, ViewBlock> getMutableViews() {
    Map localMap = (Map)getField(24);
    if ((localMap == null) || (localMap.isEmpty())) {
      localMap = new HashMap();
      setField(24, 1, localMap);
    }
    return attachMap(24, localMap);
  }

  /**
   * Despite its name, this creates the CounterRecord in slot 27. The getSpan and setSpan methods
   * work on slot 28, which holds an AnnotationRecord.
   */
  public final CounterRecord getOrCreateSpan() {
    CounterRecord localCounterRecord = (CounterRecord)getField(27);
    if (localCounterRecord == null) {
      setField(27, 1, new CounterRecord());
      localCounterRecord = (CounterRecord)getField(27);
    }
    return localCounterRecord;
  }

  public final AnnotationRecord getSpan() {
    return (AnnotationRecord)getField(28);
  }

  public final ServiceMessage getTimer() {
    return (ServiceMessage)getField(29);
  }

  public final List<String> getFlags() {
    List localList = (List)getField(32);
    return localList == null ? null : Collections.unmodifiableList(localList);
  }

  public final List<ItemBlock> getItems() {
    List localList = (List)getField(33);
    return localList == null ? null : Collections.unmodifiableList(localList);
  }

  static
  {
    // Returned by getTypeHash for every subclass instance. It is set once when the class
    // initialises and is never changed afterwards.
    typeHash = -749179106;
  }
}
