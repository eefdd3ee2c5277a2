/*
 * Exposes one stored FavoriteModel row as a TransferDetail object: each getter and field setter
 * reads or writes one column of the row held in proxyState, at the column index that ColumnInfo
 * resolves by name from the schema. injectRealmContext must run before the accessors, since it
 * fills both proxyState and columnInfo from a thread-local context and the accessors dereference
 * them. The field setters branch on the under-construction flag: while the object is being built
 * they write only when default values are accepted, and otherwise they check the realm and write
 * to the row. Equality and hashing go by realm path, table and row index, not by field values. The
 * expected schema declares the same twelve properties that ColumnInfo looks up.
 */
package app.realm.schema;

import app.realm.internal.RealmColumnInfo;
import app.realm.internal.RealmProxyInterface;
import app.realm.internal.Row;
import app.transfer.TransferDetail;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Date;
import java.util.Objects;

public class FavoriteModelRealmProxy extends TransferDetail implements RealmProxyInterface, FavoriteModelAccessors {

  /**
   * Built once when the class loads; it lists the twelve properties under the same names that
   * ColumnInfo resolves, so the two must be edited together.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indexes for this object's table, copied from the thread-local context in
   * injectRealmContext; null until then.
   */
  public ColumnInfo columnInfo;
  /**
   * Holds the realm, the row and the construction flags; null until injectRealmContext runs, so
   * calling a getter before that throws NullPointerException.
   */
  public ProxyState<TransferDetail> proxyState;

  public FavoriteModelRealmProxy() {
    proxyState.underConstruction = false;
  }

  @Override
  public void setId(Integer value) {
    if (proxyState.underConstruction) {
      // While the object is still being built the primary key is left as is.
      return;
    }
    // Outside construction the id can never be set: once the realm validity check has run, the
    // call always throws.
    proxyState.realm.checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public Integer getId() {
    // A null column maps to null; otherwise the stored long is narrowed to int, so a stored 42
    // comes back as Integer 42.
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.idIndex)) {
      return null;
    }
    return (int) proxyState.row.getLong(columnInfo.idIndex);
  }

  @Override
  public String getTransName() {
    // The string is returned as the row gives it, with no null check of its own; the other string
    // getters below follow the same pattern.
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.transNameIndex);
  }

  /**
   * Two paths. While the object is under construction, the value is written only if
   * acceptDefaultValue is set, going straight to the row's table with the row index and a true
   * flag and skipping the validity check. Once built, the realm is checked and the row's setNull
   * or setString is used. A null value takes the null-writing call on both paths. Each other
   * string setter below repeats this shape with its own column index.
   */
  @Override
  public void setTransName(String value) {
    if (proxyState.underConstruction) {
      // Without default-value acceptance, a value assigned during construction is dropped silently
      // and the column keeps what the row already holds.
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().j(columnInfo.transNameIndex, row.getIndex(), true);
      } else {
        row.getTable().k(columnInfo.transNameIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.transNameIndex);
      } else {
        proxyState.row.setString(columnInfo.transNameIndex, value);
      }
    }
  }

  @Override
  public String getAliasName() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.aliasNameIndex);
  }

  @Override
  public void setAliasName(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().j(columnInfo.aliasNameIndex, row.getIndex(), true);
      } else {
        row.getTable().k(columnInfo.aliasNameIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.aliasNameIndex);
      } else {
        proxyState.row.setString(columnInfo.aliasNameIndex, value);
      }
    }
  }

  @Override
  public String getAccNo() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.accNoIndex);
  }

  @Override
  public void setAccNo(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().j(columnInfo.accNoIndex, row.getIndex(), true);
      } else {
        row.getTable().k(columnInfo.accNoIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.accNoIndex);
      } else {
        proxyState.row.setString(columnInfo.accNoIndex, value);
      }
    }
  }

  @Override
  public String getBeneficeryAcc() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.beneficeryAccIndex);
  }

  /**
   * The column name keeps the spelling beneficery_acc, which must match the schema builder and
   * ColumnInfo lookups exactly.
   */
  @Override
  public void setBeneficeryAcc(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().j(columnInfo.beneficeryAccIndex, row.getIndex(), true);
      } else {
        row.getTable().k(columnInfo.beneficeryAccIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.beneficeryAccIndex);
      } else {
        proxyState.row.setString(columnInfo.beneficeryAccIndex, value);
      }
    }
  }

  @Override
  public String getVaNo() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.vaNoIndex);
  }

  @Override
  public void setVaNo(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().j(columnInfo.vaNoIndex, row.getIndex(), true);
      } else {
        row.getTable().k(columnInfo.vaNoIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.vaNoIndex);
      } else {
        proxyState.row.setString(columnInfo.vaNoIndex, value);
      }
    }
  }

  @Override
  public String getNoHp() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.noHpIndex);
  }

  @Override
  public void setNoHp(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().j(columnInfo.noHpIndex, row.getIndex(), true);
      } else {
        row.getTable().k(columnInfo.noHpIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.noHpIndex);
      } else {
        proxyState.row.setString(columnInfo.noHpIndex, value);
      }
    }
  }

  @Override
  public String getCodeBank() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.codeBankIndex);
  }

  @Override
  public void setCodeBank(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().j(columnInfo.codeBankIndex, row.getIndex(), true);
      } else {
        row.getTable().k(columnInfo.codeBankIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.codeBankIndex);
      } else {
        proxyState.row.setString(columnInfo.codeBankIndex, value);
      }
    }
  }

  /**
   * Nominal is stored as a string column, so any numeric parsing is left to callers.
   */
  @Override
  public String getNominal() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.nominalIndex);
  }

  @Override
  public void setNominal(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().j(columnInfo.nominalIndex, row.getIndex(), true);
      } else {
        row.getTable().k(columnInfo.nominalIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.nominalIndex);
      } else {
        proxyState.row.setString(columnInfo.nominalIndex, value);
      }
    }
  }

  @Override
  public String getMessage() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.messageIndex);
  }

  @Override
  public void setMessage(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().j(columnInfo.messageIndex, row.getIndex(), true);
      } else {
        row.getTable().k(columnInfo.messageIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.messageIndex);
      } else {
        proxyState.row.setString(columnInfo.messageIndex, value);
      }
    }
  }

  @Override
  public String getFlagging() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.flaggingIndex);
  }

  @Override
  public void setFlagging(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().j(columnInfo.flaggingIndex, row.getIndex(), true);
      } else {
        row.getTable().k(columnInfo.flaggingIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.flaggingIndex);
      } else {
        proxyState.row.setString(columnInfo.flaggingIndex, value);
      }
    }
  }

  /**
   * Unlike the string getters, this checks isNull first and returns null itself before reading the
   * date.
   */
  @Override
  public Date getDate() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.dateIndex)) {
      return null;
    }
    return proxyState.row.getDate(columnInfo.dateIndex);
  }

  /**
   * Same two-path shape as the string setters, but the construction path writes the timestamp
   * through the static native table call instead of a Table method that takes a Date.
   */
  @Override
  public void setDate(Date value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      Table table = row.getTable();
      if (value == null) {
        table.j(columnInfo.dateIndex, row.getIndex(), true);
      } else {
        long columnIndex = columnInfo.dateIndex;
        long rowIndex = row.getIndex();
        // table.a() is called before the native write; keep this order when changing the path.
        table.a();
        // The date is passed as Date.getTime(), milliseconds since the epoch; for example, new
        // Date(0) is written as 0.
        Table.nativeSetTimestamp(table.n, columnIndex, rowIndex, value.getTime(), true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.dateIndex);
      } else {
        proxyState.row.setDate(columnInfo.dateIndex, value);
      }
    }
  }

  /**
   * Once proxyState is set, later calls return at once and keep the first context.
   */
  @Override
  @SuppressWarnings("cast")
  public void injectRealmContext() {
    if (proxyState != null) {
      return;
    }
    // The context comes from BaseRealm.objectContext for the calling thread, so it must be
    // prepared for this object on that thread beforehand.
    final BaseRealm.ThreadLocalRealmContext context = (BaseRealm.ThreadLocalRealmContext) BaseRealm.objectContext.get();
    columnInfo = (ColumnInfo) context.columnInfo;
    ProxyState proxyStateForThis = new ProxyState<TransferDetail>(this);
    proxyState = proxyStateForThis;
    proxyStateForThis.realm = context.realm;
    proxyStateForThis.row = context.row;
    // The acceptDefaultValue copied here is what the field setters consult while underConstruction
    // is true.
    proxyStateForThis.acceptDefaultValue = context.acceptDefaultValue;
    proxyStateForThis.excludeFields = context.excludeFields;
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  /**
   * Produces text such as FavoriteModel = proxy[{id:5},{trans_name:null},...,{date:null}], with
   * one brace group per property in schema order. Each non-null getter runs twice, once for the
   * test and once for the value.
   */
  @Override
  public String toString() {
    // An object that fails the PaymentView.isValid check prints a fixed marker and no column is
    // read.
    if (!PaymentView.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FavoriteModel = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(getId() != null ? getId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{trans_name:");
    stringBuilder.append(getTransName() != null ? getTransName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{alias_name:");
    stringBuilder.append(getAliasName() != null ? getAliasName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{acc_no:");
    stringBuilder.append(getAccNo() != null ? getAccNo() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{beneficery_acc:");
    stringBuilder.append(getBeneficeryAcc() != null ? getBeneficeryAcc() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{va_no:");
    stringBuilder.append(getVaNo() != null ? getVaNo() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{no_hp:");
    stringBuilder.append(getNoHp() != null ? getNoHp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{code_bank:");
    stringBuilder.append(getCodeBank() != null ? getCodeBank() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{nominal:");
    stringBuilder.append(getNominal() != null ? getNominal() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{message:");
    stringBuilder.append(getMessage() != null ? getMessage() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{flagging:");
    stringBuilder.append(getFlagging() != null ? getFlagging() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date:");
    stringBuilder.append(getDate() != null ? getDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Hashes where the object lives, not what it holds: realm path, table name and row index,
   * combined with the 17/31 scheme, so editing a field does not change the hash.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.realm.configuration.path;
    String tableName = proxyState.row.getTable().g();
    long rowIndex = proxyState.row.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by xor of its high and low halves; row 3 gives 3, and
    // row 2^32 gives 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they point at the same row index of the same table, in realms
   * with the same path, the same frozen state and the same version ID; field values are never
   * compared. Every input to hashCode is among these checks, so equal proxies always hash alike.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison rejects subclasses and plain TransferDetail objects, even when they
    // hold the same data.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FavoriteModelRealmProxy aFavoriteModel = (FavoriteModelRealmProxy)o;

    BaseRealm realm = proxyState.realm;
    BaseRealm otherRealm = aFavoriteModel.proxyState.realm;
    String path = realm.configuration.path;
    String otherPath = otherRealm.configuration.path;
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    if (realm.isFrozen() != otherRealm.isFrozen()) {
      return false;
    }
    // A proxy read at one version of a realm is unequal to one read at another version, even for
    // the same row.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.row.getTable().g();
    String otherTableName = aFavoriteModel.proxyState.row.getTable().g();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    if (proxyState.row.getIndex() != aFavoriteModel.proxyState.row.getIndex()) {
      return false;
    }

    return true;
  }

  /**
   * The count 12 passed to the builder matches the twelve properties added below; id is the only
   * INTEGER and date the only DATE, and the other ten are strings.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("FavoriteModel", false, 12, 0);
    // id alone gets true as its first flag, and setId treats id as the primary key.
    builder.a("id", RealmFieldType.INTEGER, true, false, false);
    builder.a("trans_name", RealmFieldType.STRING, false, false, false);
    builder.a("alias_name", RealmFieldType.STRING, false, false, false);
    builder.a("acc_no", RealmFieldType.STRING, false, false, false);
    builder.a("beneficery_acc", RealmFieldType.STRING, false, false, false);
    builder.a("va_no", RealmFieldType.STRING, false, false, false);
    builder.a("no_hp", RealmFieldType.STRING, false, false, false);
    builder.a("code_bank", RealmFieldType.STRING, false, false, false);
    builder.a("nominal", RealmFieldType.STRING, false, false, false);
    builder.a("message", RealmFieldType.STRING, false, false, false);
    builder.a("flagging", RealmFieldType.STRING, false, false, false);
    builder.a("date", RealmFieldType.DATE, false, false, false);
    return builder.b();
  }

  /**
   * Caches one column index per property, so the accessors need no name lookup on each call; the
   * indexes come from the schema passed in, not from createExpectedObjectSchemaInfo.
   */
  @SuppressWarnings("cast")
  public static final class ColumnInfo extends RealmColumnInfo {
    public long idIndex;
    public long transNameIndex;
    public long aliasNameIndex;
    public long accNoIndex;
    public long beneficeryAccIndex;
    public long vaNoIndex;
    public long noHpIndex;
    public long codeBankIndex;
    public long nominalIndex;
    public long messageIndex;
    public long flaggingIndex;
    public long dateIndex;

    public ColumnInfo(OsSchemaInfo schemaInfo) {
      // 12 matches the number of addColumnDetails calls below, so adding a property means changing
      // both.
      super(12, true);
      Objects.requireNonNull(schemaInfo);
      // Looks up the FavoriteModel class in the given schema; the name must match the one used in
      // createExpectedObjectSchemaInfo.
      OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo(OsSchemaInfo.nativeGetObjectSchemaInfo(schemaInfo.n, "FavoriteModel"));
      // Both name arguments are the same column name for every property here.
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.transNameIndex = addColumnDetails("trans_name", "trans_name", objectSchemaInfo);
      this.aliasNameIndex = addColumnDetails("alias_name", "alias_name", objectSchemaInfo);
      this.accNoIndex = addColumnDetails("acc_no", "acc_no", objectSchemaInfo);
      this.beneficeryAccIndex = addColumnDetails("beneficery_acc", "beneficery_acc", objectSchemaInfo);
      this.vaNoIndex = addColumnDetails("va_no", "va_no", objectSchemaInfo);
      this.noHpIndex = addColumnDetails("no_hp", "no_hp", objectSchemaInfo);
      this.codeBankIndex = addColumnDetails("code_bank", "code_bank", objectSchemaInfo);
      this.nominalIndex = addColumnDetails("nominal", "nominal", objectSchemaInfo);
      this.messageIndex = addColumnDetails("message", "message", objectSchemaInfo);
      this.flaggingIndex = addColumnDetails("flagging", "flagging", objectSchemaInfo);
      this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
    }

    /**
     * Overwrites every index of dst with the one from src; both must be this ColumnInfo type, or
     * the casts throw ClassCastException.
     */
    @Override
    public final void copyColumnInfoFrom(RealmColumnInfo src, RealmColumnInfo dst) {
      final ColumnInfo src2 = (ColumnInfo) src;
      final ColumnInfo dst2 = (ColumnInfo) dst;
      dst2.idIndex = src2.idIndex;
      dst2.transNameIndex = src2.transNameIndex;
      dst2.aliasNameIndex = src2.aliasNameIndex;
      dst2.accNoIndex = src2.accNoIndex;
      dst2.beneficeryAccIndex = src2.beneficeryAccIndex;
      dst2.vaNoIndex = src2.vaNoIndex;
      dst2.noHpIndex = src2.noHpIndex;
      dst2.codeBankIndex = src2.codeBankIndex;
      dst2.nominalIndex = src2.nominalIndex;
      dst2.messageIndex = src2.messageIndex;
      dst2.flaggingIndex = src2.flaggingIndex;
      dst2.dateIndex = src2.dateIndex;
    }
  }
}
