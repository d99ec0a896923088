/*
 * Wraps one repeated list of zzbr$zzg entries, filled only by appending built entries through the
 * nested builder zza from zzb(). Before each append, zza(builder) swaps in zzfd.zza(zzc) when
 * zzc.zza() is false, the same step zzbr$zzc takes in zzl(). The overridden zza(int, Object,
 * Object) dispatches the shared seven operations, and its message-info case passes zzbr$zzg.class
 * to zzfd.zza.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzbr$zzf extends zzfd<zzbr$zzf, zzbr$zzf.zza> implements zzgq {
    private static final zzbr$zzf zzd = new zzbr$zzf();
    private static volatile zzgx<zzbr$zzf> zze;
    private zzfl<zzbr$zzg> zzc;

    private zzbr$zzf() {
        zzc = zzfd.zzbp();
    }

    public final List<zzbr$zzg> zza() {
        // Returns the stored list itself, not a copy; the builder offers no list view, only
        // indexed reads.
        return zzc;
    }

    public final zzbr$zzg zza(int i) {
        // Indices outside the list's current size are left to zzfl.get to reject.
        return zzc.get(i);
    }

    private final void zza(zzbr$zzg.zza builder) {
        if (!zzc.zza()) {
            zzc = zzfd.zza(zzc);
        }
        // A null builder throws here at zzt(), after the list may already have been replaced
        // above.
        zzc.add((zzbr$zzg) builder.zzt());
    }

    public static zzbr$zzf.zza zzb() {
        return (zzbr$zzf.zza) zzd.zzbj();
    }

    public static final class zza extends zzfd.zzb<zzbr$zzf, zzbr$zzf.zza> implements zzgq {
        private zza() {
            super(zzbr$zzf.zzd);
        }

        public final zzbr$zzg zza(int i) {
            return ((zzbr$zzf) zza_2).zza(i);
        }

        public final zzbr$zzf.zza zza(zzbr$zzg.zza builder) {
            zzp();
            ((zzbr$zzf) zza_2).zza(builder);
            return this;
        }
    }

    @Override
    protected final Object zza(int i, Object arg1, Object arg2) {
        switch (zzbs.zza[i - 1]) {
            case 1: {
                return new zzbr$zzf();
            }
            case 2: {
                return new zzbr$zzf.zza();
            }
            case 3: {
                Object[] objects = { "", zzbr$zzg.class };
                return zzfd.zza(zzbr$zzf.zzd, "", objects);
            }
            case 4: {
                return zzbr$zzf.zzd;
            }
            case 5: {
                // Double-checked creation of the shared parser.
                zzgx<zzbr$zzf> parser = zzbr$zzf.zze;
                if (parser == null) {
                    synchronized (zzbr$zzf.class) {
                        // Rechecked under the class lock so concurrent first calls share one
                        // parser.
                        parser = zzbr$zzf.zze;
                        if (parser == null) {
                            parser = new zzfd.zza<>(zzbr$zzf.zzd);
                            zzbr$zzf.zze = parser;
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
        // Registers the default instance zzd, already set by its inline initialiser, once at class
        // initialisation.
        zzfd.zza(zzbr$zzf.class, zzbr$zzf.zzd);
    }
}
