/*
 * Holds an int and a long, flagged by bits 1 and 2 of the presence mask zzc, with public getters
 * and private setters. The nested builder zza from zze() is the only writer: each setter calls
 * zzp() and then updates the wrapped instance zza_2. zza(int, Object, Object) dispatches the same
 * seven operations as its neighbouring types, including one lazily created shared parser.
 */
package com.google.android.gms.internal.measurement;

public final class zzbr$zzb extends zzfd<zzbr$zzb, zzbr$zzb.zza> implements zzgq {
    private static final zzbr$zzb zzf = new zzbr$zzb();
    private static volatile zzgx<zzbr$zzb> zzg;
    private int zzc;
    private int zzd;
    private long zze;

    private zzbr$zzb() {}

    public final boolean zza() {
        return (zzc & 1) != 0;
    }

    public final int zzb() {
        // Returns 0 when never set; zza() tells an explicit 0 from absence.
        return zzd;
    }

    private final void zza(int value) {
        zzc |= 1;
        zzd = value;
    }

    public final boolean zzc() {
        return (zzc & 2) != 0;
    }

    public final long zzd() {
        // Likewise 0L when unset; check zzc() first.
        return zze;
    }

    private final void zza(long value) {
        zzc |= 2;
        zze = value;
    }

    public static zzbr$zzb.zza zze() {
        return (zzbr$zzb.zza) zzf.zzbj();
    }

    public static final class zza extends zzfd.zzb<zzbr$zzb, zzbr$zzb.zza> implements zzgq {
        private zza() {
            super(zzbr$zzb.zzf);
        }

        public final zzbr$zzb.zza zza(int value) {
            zzp();
            ((zzbr$zzb) zza_2).zza(value);
            return this;
        }

        /**
         * The overload is picked by static type: zza(5) sets the int zzd, while zza(5L) reaches
         * this method and sets zze.
         */
        public final zzbr$zzb.zza zza(long value) {
            zzp();
            ((zzbr$zzb) zza_2).zza(value);
            return this;
        }
    }

    @Override
    protected final Object zza(int i, Object arg1, Object arg2) {
        switch (zzbs.zza[i - 1]) {
            case 1: {
                return new zzbr$zzb();
            }
            case 2: {
                return new zzbr$zzb.zza();
            }
            case 3: {
                Object[] objects = { "", "", "" };
                return zzfd.zza(zzbr$zzb.zzf, "", objects);
            }
            case 4: {
                return zzbr$zzb.zzf;
            }
            case 5: {
                // Double-checked creation of the shared parser.
                zzgx<zzbr$zzb> parser = zzbr$zzb.zzg;
                if (parser == null) {
                    synchronized (zzbr$zzb.class) {
                        parser = zzbr$zzb.zzg;
                        // Rechecked under the lock so concurrent first calls share one parser.
                        if (parser == null) {
                            parser = new zzfd.zza(zzbr$zzb.zzf);
                            zzbr$zzb.zzg = parser;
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
        zzfd.zza(zzbr$zzb.class, zzbr$zzb.zzf);
    }
}
