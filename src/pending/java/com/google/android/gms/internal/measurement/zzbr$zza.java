/*
 * Holds an int, two zzbr$zzi values and a boolean, each with a bit in the presence mask zzc,
 * behind public getters only. Writes go through the nested builder zza, which callers get from
 * zzh() by way of zzbj() on the default instance. Each builder setter calls zzp() and then the
 * matching private setter on the wrapped instance zza_2. The overridden zza(int, Object, Object)
 * routes an operation index through zzbs.zza to seven cases: new instance, new builder, message
 * info, default instance, a lazily made shared parser, a byte flag, or null.
 */
package com.google.android.gms.internal.measurement;

public final class zzbr$zza extends zzfd<zzbr$zza, zzbr$zza.zza> implements zzgq {
    /**
     * Single default instance: case 4 returns it, builders are seeded from it, and the static
     * block registers it.
     */
    private static final zzbr$zza zzh = new zzbr$zza();
    private static volatile zzgx<zzbr$zza> zzi_2;
    /**
     * Presence mask: bit 1 marks zzd, 2 zze, 4 zzf, 8 zzg; nothing in this class clears a bit once
     * set.
     */
    private int zzc;
    private int zzd;
    private zzbr$zzi zze;
    private zzbr$zzi zzf;
    private boolean zzg;

    private zzbr$zza() {}

    public final boolean zza() {
        // zzb() returns 0 both when unset and when set to 0, so check this bit to tell them apart.
        return (zzc & 1) != 0;
    }

    public final int zzb() {
        return zzd;
    }

    private final void zza(int value) {
        zzc |= 1;
        zzd = value;
    }

    public final zzbr$zzi zzc() {
        // Never returns null: an unset field falls back to zzbr$zzi.zzj().
        return zze == null ? zzbr$zzi.zzj() : zze;
    }

    private final void zza(zzbr$zzi.zza builder) {
        // No explicit null check; a null builder fails at zzt() with a NullPointerException before
        // bit 2 is set.
        zze = (zzbr$zzi) builder.zzt();
        zzc |= 2;
    }

    public final boolean zzd() {
        return (zzc & 4) != 0;
    }

    public final zzbr$zzi zze() {
        return zzf == null ? zzbr$zzi.zzj() : zzf;
    }

    private final void zza(zzbr$zzi value) {
        // Rejected before bit 4 is set, so the mask never claims a null zzf.
        if (value == null) {
            throw new NullPointerException();
        }
        zzf = value;
        zzc |= 4;
    }

    public final boolean zzf() {
        return (zzc & 8) != 0;
    }

    public final boolean zzg() {
        return zzg;
    }

    private final void zza(boolean value) {
        zzc |= 8;
        zzg = value;
    }

    public static zzbr$zza.zza zzh() {
        return (zzbr$zza.zza) zzh.zzbj();
    }

    public static final class zza extends zzfd.zzb<zzbr$zza, zzbr$zza.zza> implements zzgq {
        private zza() {
            super(zzbr$zza.zzh);
        }

        public final zzbr$zza.zza zza(int value) {
            // Each builder setter calls zzp() before touching zza_2; new setters should keep that
            // order.
            zzp();
            ((zzbr$zza) zza_2).zza(value);
            return this;
        }

        public final zzbr$zza.zza zza(zzbr$zzi.zza builder) {
            zzp();
            ((zzbr$zza) zza_2).zza(builder);
            return this;
        }

        public final boolean zza() {
            return ((zzbr$zza) zza_2).zzd();
        }

        public final zzbr$zzi zzb() {
            return ((zzbr$zza) zza_2).zze();
        }

        public final zzbr$zza.zza zza(zzbr$zzi value) {
            zzp();
            ((zzbr$zza) zza_2).zza(value);
            return this;
        }

        public final zzbr$zza.zza zza(boolean value) {
            zzp();
            ((zzbr$zza) zza_2).zza(value);
            return this;
        }
    }

    @Override
    protected final Object zza(int i, Object arg1, Object arg2) {
        // i is one-based; an index outside the zzbs.zza table throws
        // ArrayIndexOutOfBoundsException before the switch, and a mapped value with no case
        // reaches the throw below.
        switch (zzbs.zza[i - 1]) {
            case 1: {
                return new zzbr$zza();
            }
            case 2: {
                return new zzbr$zza.zza();
            }
            case 3: {
                Object[] objects = { "", "", "", "", "" };
                return zzfd.zza(zzbr$zza.zzh, "", objects);
            }
            case 4: {
                return zzbr$zza.zzh;
            }
            case 5: {
                // Double-checked creation of the shared parser.
                zzgx<zzbr$zza> parser = zzbr$zza.zzi_2;
                if (parser == null) {
                    synchronized (zzbr$zza.class) {
                        parser = zzbr$zza.zzi_2;
                        // The second check, under the class lock, stops two threads that both saw
                        // null from each creating a parser; the volatile field publishes the one
                        // that wins.
                        if (parser == null) {
                            parser = new zzfd.zza<>(zzbr$zza.zzh);
                            zzbr$zza.zzi_2 = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        // Runs after the inline initialiser of zzh, since static initialisers run in textual
        // order, so a non-null default is registered.
        zzfd.zza(zzbr$zza.class, zzbr$zza.zzh);
    }
}
