package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.lottie.codec.Base64Decoder;
import app.phrase.data.PhraseDataSource;
import app.phrase.data.RecordDaoImpl;
import oOOoOoO0.oOOO0oO0.ooOoooO_2;
import oOOoOoO0.oo0o0OoO.o0Oo0OO;
import oOOoOoO0.oo0o0OoO.oO0000O.o0OOo00;
import oOOoOoO0.oo0o0OoO.oO00OoOO_2;
import oOOoOoO0.oo0o0OoO.oO0_2;
import oOOoOoO0.ooO0ooO0.ooOOO0O0.o000o0Oo;
import oOOoOoO0.ooO0ooO0.ooOOO0O0.oOOO0oo0;

public final class PhraseDatabase_Impl extends PhraseDatabase {
    // Read by the open helper callbacks, otherwise unused.
    public static final int RESERVED;
    public volatile PhraseDataSource invalidationTracker;

    static {
        RESERVED = 0;
    }

    @Override
    public oO00OoOO_2 o000O() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(4);
        HashSet viewDependencies = new HashSet<>(1);
        viewDependencies.add(ooOoooO_2.o0oOo0O0(new byte[]{}, 242));
        viewTables.put(Base64Decoder.decodeBase64(new byte[]{}, 89), viewDependencies);
        viewDependencies = new HashSet<>(1);
        viewDependencies.add(ooOoooO_2.o0oOo0O0(new byte[]{}, 250));
        viewTables.put(Base64Decoder.decodeBase64(new byte[]{}, 233), viewDependencies);
        viewDependencies = new HashSet<>(1);
        viewDependencies.add(Base64Decoder.decodeBase64(new byte[]{}, 78));
        viewTables.put(Base64Decoder.decodeBase64(new byte[]{}, 148), viewDependencies);
        viewDependencies = new HashSet<>(1);
        viewDependencies.add(ooOoooO_2.o0oOo0O0(new byte[]{}, 172));
        viewTables.put(Base64Decoder.decodeBase64(new byte[]{}, 211), viewDependencies);
        return new oO00OoOO_2(this, shadowTables, viewTables, Base64Decoder.decodeBase64(new byte[]{}, 20));
    }

    @Override
    public oOOO0oo0 o0OOo00(o0Oo0OO configuration) {
        oO0_2 callback = new oO0_2(configuration, new oO0_2.ooOOO0O0(1) {
            @Override
            public void o000O(o000o0Oo db) {
                int reserved = PhraseDatabase_Impl.RESERVED;
                if (PhraseDatabase_Impl.this.o000o0Oo != null) {
                    int count = PhraseDatabase_Impl.this.o000o0Oo.size();

                    for (int i = 0; i < count; ++i) {
                        Objects.requireNonNull(PhraseDatabase_Impl.this.o000o0Oo.get(i));
                    }
                }

            }

            @Override
            public void o0OOo00(o000o0Oo db) {
                int reserved = PhraseDatabase_Impl.RESERVED;
                PhraseDatabase_Impl.this.ooOOO0O0_4 = db;
                PhraseDatabase_Impl.this.oOOO0oo0(db);
                if (PhraseDatabase_Impl.this.o000o0Oo != null) {
                    int count = PhraseDatabase_Impl.this.o000o0Oo.size();

                    for (int i = 0; i < count; ++i) {
                        PhraseDatabase_Impl.this.o000o0Oo.get(i).ooOOO0O0(db);
                    }
                }

            }

            @Override
            public void ooO0Ooo0(o000o0Oo db) {
                oOOoOoO0.oo0o0OoO.oO0000O.o000ooOO.ooOOO0O0(db);
            }

            @Override
            public oO0_2.o000ooOO OO00o(o000o0Oo db) {
                HashMap<String, o0OOo00.ooOOO0O0> columns = new HashMap<>(7);
                columns.put(ooOoooO_2.o0oOo0O0(new byte[]{}, 119), new o0OOo00.ooOOO0O0(ooOoooO_2.o0oOo0O0(new byte[]{}, 181), Base64Decoder.decodeBase64(new byte[]{}, 3), true, 1, null, 1));
                columns.put(ooOoooO_2.o0oOo0O0(new byte[]{}, 145), new o0OOo00.ooOOO0O0(ooOoooO_2.o0oOo0O0(new byte[]{}, 59), Base64Decoder.decodeBase64(new byte[]{}, 23), true, 0, null, 1));
                columns.put(ooOoooO_2.o0oOo0O0(new byte[]{}, 221), new o0OOo00.ooOOO0O0(Base64Decoder.decodeBase64(new byte[]{}, 51), ooOoooO_2.o0oOo0O0(new byte[]{}, 162), true, 0, null, 1));
                columns.put(ooOoooO_2.o0oOo0O0(new byte[]{}, 169), new o0OOo00.ooOOO0O0(ooOoooO_2.o0oOo0O0(new byte[]{}, 69), Base64Decoder.decodeBase64(new byte[]{}, 35), true, 0, null, 1));
                columns.put(Base64Decoder.decodeBase64(new byte[]{}, 195), new o0OOo00.ooOOO0O0(Base64Decoder.decodeBase64(new byte[]{}, 234), Base64Decoder.decodeBase64(new byte[]{}, 112), true, 0, null, 1));
                columns.put(ooOoooO_2.o0oOo0O0(new byte[]{}, 133), new o0OOo00.ooOOO0O0(ooOoooO_2.o0oOo0O0(new byte[]{}, 128), ooOoooO_2.o0oOo0O0(new byte[]{}, 110), true, 0, null, 1));
                columns.put(ooOoooO_2.o0oOo0O0(new byte[]{}, 10), new o0OOo00.ooOOO0O0(Base64Decoder.decodeBase64(new byte[]{}, 196), Base64Decoder.decodeBase64(new byte[]{}, 196), false, 0, null, 1));
                HashSet<o0OOo00.o000ooOO> foreignKeys = new HashSet<>(0);
                HashSet<o0OOo00.o0OOo00_2> indices = new HashSet<>(4);
                indices.add(new o0OOo00.o0OOo00_2(Base64Decoder.decodeBase64(new byte[]{}, 142), false, Arrays.asList(new String[0])));
                indices.add(new o0OOo00.o0OOo00_2(ooOoooO_2.o0oOo0O0(new byte[]{}, 242), false, Arrays.asList(new String[]{ooOoooO_2.o0oOo0O0(new byte[]{}, 223)})));
                indices.add(new o0OOo00.o0OOo00_2(Base64Decoder.decodeBase64(new byte[]{}, 191), false, Arrays.asList(new String[0])));
                indices.add(new o0OOo00.o0OOo00_2(Base64Decoder.decodeBase64(new byte[]{}, 176), false, Arrays.asList(new String[0])));
                o0OOo00 expectedTable = new o0OOo00(Base64Decoder.decodeBase64(new byte[]{}, 80), columns, foreignKeys, indices);
                o0OOo00 existingTable = o0OOo00.ooOOO0O0(db, ooOoooO_2.o0oOo0O0(new byte[]{}, 234));
                if (!expectedTable.equals(existingTable)) {
                    return new oO0_2.o000ooOO(false, ooOoooO_2.o0oOo0O0(new byte[]{}, 166) + expectedTable + ooOoooO_2.o0oOo0O0(new byte[]{}, 113) + existingTable);
                } else {
                    oOOoOoO0.oo0o0OoO.oO0000O.ooOoooO_2 expectedView = new oOOoOoO0.oo0o0OoO.oO0000O.ooOoooO_2(ooOoooO_2.o0oOo0O0(new byte[]{}, 223), Base64Decoder.decodeBase64(new byte[]{}, 146));
                    oOOoOoO0.oo0o0OoO.oO0000O.ooOoooO_2 existingView = oOOoOoO0.oo0o0OoO.oO0000O.ooOoooO_2.ooOOO0O0(db, Base64Decoder.decodeBase64(new byte[]{}, 127));
                    if (!expectedView.equals(existingView)) {
                        return new oO0_2.o000ooOO(false, ooOoooO_2.o0oOo0O0(new byte[]{}, 226) + expectedView + ooOoooO_2.o0oOo0O0(new byte[]{}, 8) + existingView);
                    } else {
                        expectedView = new oOOoOoO0.oo0o0OoO.oO0000O.ooOoooO_2(ooOoooO_2.o0oOo0O0(new byte[]{}, 166), Base64Decoder.decodeBase64(new byte[]{}, 151));
                        existingView = oOOoOoO0.oo0o0OoO.oO0000O.ooOoooO_2.ooOOO0O0(db, ooOoooO_2.o0oOo0O0(new byte[]{}, 172));
                        if (!expectedView.equals(existingView)) {
                            return new oO0_2.o000ooOO(false, Base64Decoder.decodeBase64(new byte[]{}, 187) + expectedView + ooOoooO_2.o0oOo0O0(new byte[]{}, 1) + existingView);
                        } else {
                            expectedView = new oOOoOoO0.oo0o0OoO.oO0000O.ooOoooO_2(Base64Decoder.decodeBase64(new byte[]{}, 179), ooOoooO_2.o0oOo0O0(new byte[]{}, 102));
                            existingView = oOOoOoO0.oo0o0OoO.oO0000O.ooOoooO_2.ooOOO0O0(db, ooOoooO_2.o0oOo0O0(new byte[]{}, 92));
                            if (!expectedView.equals(existingView)) {
                                return new oO0_2.o000ooOO(false, Base64Decoder.decodeBase64(new byte[]{}, 89) + expectedView + ooOoooO_2.o0oOo0O0(new byte[]{}, 153) + existingView);
                            } else {
                                expectedView = new oOOoOoO0.oo0o0OoO.oO0000O.ooOoooO_2(Base64Decoder.decodeBase64(new byte[]{}, 172), Base64Decoder.decodeBase64(new byte[]{}, 42));
                                existingView = oOOoOoO0.oo0o0OoO.oO0000O.ooOoooO_2.ooOOO0O0(db, ooOoooO_2.o0oOo0O0(new byte[]{}, 209));
                                return !expectedView.equals(existingView) ? new oO0_2.o000ooOO(false, ooOoooO_2.o0oOo0O0(new byte[]{}, 213) + expectedView + ooOoooO_2.o0oOo0O0(new byte[]{}, 5) + existingView) : new oO0_2.o000ooOO(true, null);
                            }
                        }
                    }
                }
            }

            @Override
            public void o000ooOO(o000o0Oo db) {
                db.o000o0Oo(ooOoooO_2.o0oOo0O0(new byte[]{}, 251));
                db.o000o0Oo(Base64Decoder.decodeBase64(new byte[]{}, 93));
                db.o000o0Oo(ooOoooO_2.o0oOo0O0(new byte[]{}, 46));
                db.o000o0Oo(ooOoooO_2.o0oOo0O0(new byte[]{}, 51));
                db.o000o0Oo(ooOoooO_2.o0oOo0O0(new byte[]{}, 202));
                int reserved = PhraseDatabase_Impl.RESERVED;
                if (PhraseDatabase_Impl.this.o000o0Oo != null) {
                    int count = PhraseDatabase_Impl.this.o000o0Oo.size();

                    for (int i = 0; i < count; ++i) {
                        Objects.requireNonNull(PhraseDatabase_Impl.this.o000o0Oo.get(i));
                    }
                }

            }

            @Override
            public void ooOOO0O0(o000o0Oo db) {
                db.o000o0Oo(ooOoooO_2.o0oOo0O0(new byte[]{}, 102));
                db.o000o0Oo(ooOoooO_2.o0oOo0O0(new byte[]{}, 192));
                db.o000o0Oo(ooOoooO_2.o0oOo0O0(new byte[]{}, 224));
                db.o000o0Oo(ooOoooO_2.o0oOo0O0(new byte[]{}, 71));
                db.o000o0Oo(ooOoooO_2.o0oOo0O0(new byte[]{}, 5));
                db.o000o0Oo(ooOoooO_2.o0oOo0O0(new byte[]{}, 96));
                db.o000o0Oo(ooOoooO_2.o0oOo0O0(new byte[]{}, 178));
                db.o000o0Oo(ooOoooO_2.o0oOo0O0(new byte[]{}, 221));
                db.o000o0Oo(Base64Decoder.decodeBase64(new byte[]{}, 177));
                db.o000o0Oo(Base64Decoder.decodeBase64(new byte[]{}, 69));
                db.o000o0Oo(ooOoooO_2.o0oOo0O0(new byte[]{}, 49));
            }

            @Override
            public void ooOoooO(o000o0Oo db) {
            }
        }, ooOoooO_2.o0oOo0O0(new byte[]{}, 53), Base64Decoder.decodeBase64(new byte[]{}, 46));
        Context context = configuration.o000ooOO;
        String name = configuration.o000O;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            oOOO0oo0.o000ooOO helperConfig = new oOOO0oo0.o000ooOO(context, name, callback, false);
            return configuration.ooOOO0O0.ooOOO0O0(helperConfig);
        }
    }

    @Override
    public PhraseDataSource dataSource() {
        if (this.invalidationTracker != null) {
            return this.invalidationTracker;
        } else {
            synchronized(this) {
                if (this.invalidationTracker == null) {
                    this.invalidationTracker = new RecordDaoImpl(this);
                }

                return this.invalidationTracker;
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> ooOoooO() {
        HashMap converters = new HashMap();
        converters.put(PhraseDataSource.class, Collections.emptyList());
        return converters;
    }
}
