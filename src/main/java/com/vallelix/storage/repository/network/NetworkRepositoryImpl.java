/*
 * Every method enqueues one VallelixService call and answers from Retrofit's callback, so nothing
 * is returned directly. The three network reads store what they get before they notify the
 * listener. getNetworks adds each network to the database, getNetwork goes through storeNetwork
 * (the network and its feature toggles), and getNetworkAggregate goes through storeAggregate,
 * which also replaces the user, group types, apps and groups. Among the legal-document calls, only
 * acceptTermsAndConditions touches local state, clearing the pending-terms preference; the
 * document reads pass the body through without checking it.
 */
package com.vallelix.storage.repository.network;

import android.content.SharedPreferences;

import com.vallelix.api.VallelixService;
import com.vallelix.model.LegalNotice;
import com.vallelix.model.Network;
import com.vallelix.model.NetworkAggregate;
import com.vallelix.model.NetworkCollectionResponse;
import com.vallelix.model.PrivacyStatement;
import com.vallelix.model.Terms;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit-backed NetworkRepository. Networks go into the database (IDBHandler), the selected
 * network's feature toggles into FeatureToggleRepository and its announcements into
 * FeatureAnnouncementRepository; an empty answer is reported as a failure.
 */
public class NetworkRepositoryImpl implements NetworkRepository {

    /**
     * Preference set while terms of use wait for acceptance (SharedStorageUtils.isTermsPending).
     */
    private static final String HAS_PENDING_TERMS_KEY = "has_pending_terms";

    private final VallelixService service;
    private final IDBHandler dbHandler;
    /**
     * Holds HAS_PENDING_TERMS_KEY; this class only ever writes false to it.
     */
    private final SharedPreferences sharedPreferences;
    private final FeatureAnnouncementRepository featureAnnouncementRepository;
    private final FeatureToggleRepository featureToggleRepository;

    public NetworkRepositoryImpl(VallelixService service,
                                 IDBHandler dbHandler,
                                 SharedPreferences sharedPreferences,
                                 FeatureAnnouncementRepository featureAnnouncementRepository,
                                 FeatureToggleRepository featureToggleRepository) {
        this.service = service;
        this.dbHandler = dbHandler;
        this.sharedPreferences = sharedPreferences;
        this.featureAnnouncementRepository = featureAnnouncementRepository;
        this.featureToggleRepository = featureToggleRepository;
    }

    @Override
    public void getNetworks(final NetworkCollectionListener listener, final ErrorListener errorListener) {
        service.getNetworks().enqueue(new Callback<NetworkCollectionResponse>() {
            @Override
            public void onResponse(Call<NetworkCollectionResponse> call, Response<NetworkCollectionResponse> response) {
                NetworkCollectionResponse body = response.body();
                // A null list is treated like a null body, while an empty list passes and is
                // reported as success with nothing stored.
                if (body == null || body.getNetworks() == null) {
                    errorListener.onFailure(new Exception("Empty networks response"));
                    return;
                }
                List<Network> networks = body.getNetworks();
                // Networks are only added, so nothing here removes stored networks that are
                // missing from this answer. Feature toggles are not saved on this path, unlike in
                // getNetwork.
                for (Network network : networks) {
                    dbHandler.addNetwork(network);
                }
                // The listener runs only after every insert has returned.
                listener.onSuccess(networks);
            }

            @Override
            public void onFailure(Call<NetworkCollectionResponse> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void getNetwork(String networkEid, final NetworkListener listener, final ErrorListener errorListener) {
        service.getNetwork(networkEid).enqueue(new Callback<Network>() {
            @Override
            public void onResponse(Call<Network> call, Response<Network> response) {
                Network network = response.body();
                if (network == null) {
                    errorListener.onFailure(new Exception("Empty network response"));
                    return;
                }
                // storeNetwork finishes before onSuccess is called.
                storeNetwork(network);
                listener.onSuccess(network);
            }

            @Override
            public void onFailure(Call<Network> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void getNetworkAggregate(final String networkEid, final NetworkAggregateListener listener, final ErrorListener errorListener) {
        service.getNetworkAggregate(networkEid).enqueue(new Callback<NetworkAggregate>() {
            @Override
            public void onResponse(Call<NetworkAggregate> call, Response<NetworkAggregate> response) {
                NetworkAggregate aggregate = response.body();
                // The profile is required because storeAggregate dereferences it immediately; an
                // aggregate without one fails here before anything is written.
                if (aggregate == null || aggregate.getNetworkProfile() == null) {
                    errorListener.onFailure(new Exception("Empty network aggregate response"));
                    return;
                }
                // networkEid comes from the request, not from the answer, and is the key under
                // which group types and apps are replaced.
                storeAggregate(networkEid, aggregate);
                listener.onSuccess(aggregate);
            }

            @Override
            public void onFailure(Call<NetworkAggregate> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    private void storeAggregate(String networkEid, NetworkAggregate aggregate) {
        // The network is stored only when the profile has an embedded part and the aggregate
        // includes the network. Otherwise nothing on this path writes the stored network or its
        // toggles.
        if (aggregate.getNetworkProfile().getEmbedded() != null && aggregate.getNetwork() != null) {
            storeNetwork(aggregate.getNetwork());
        }
        // The user is replaced on every accepted aggregate, unlike the steps below, each of which
        // skips a null list and leaves the stored data as it was.
        dbHandler.replaceUser(aggregate.getNetworkProfile(), true);
        if (aggregate.getGroupTypes() != null) {
            dbHandler.replaceGroupTypes(aggregate.getGroupTypes(), networkEid);
        }
        if (aggregate.getApps() != null) {
            dbHandler.replaceApps(aggregate.getApps(), networkEid);
        }
        // clearGroups takes no network id, unlike the replace calls above. An empty list clears
        // the groups and adds none, while a null list leaves them untouched.
        if (aggregate.getMyGroups() != null) {
            dbHandler.clearGroups();
            dbHandler.addGroups(aggregate.getMyGroups());
        }
        // Called even when the aggregate has no announcement, in which case null is handed to the
        // announcement repository.
        featureAnnouncementRepository.saveMostRecentAnnouncement(aggregate.getFeatureAnnouncement());
    }

    /**
     * Shared by getNetwork and storeAggregate. Toggles are saved only when the network carries
     * features, so a network without them leaves the saved toggles unchanged.
     */
    private void storeNetwork(Network network) {
        dbHandler.addNetwork(network);
        if (network.getFeatures() != null) {
            featureToggleRepository.saveNetworkToggles(network.getFeatures());
        }
    }

    @Override
    public void getTermsAndConditions(String networkEid, final TermsListener listener, final ErrorListener errorListener) {
        service.getCurrentTerms(networkEid).enqueue(new Callback<Terms>() {
            @Override
            public void onResponse(Call<Terms> call, Response<Terms> response) {
                // The body goes to the listener without a check, so a non-2xx answer or an empty
                // body arrives as onSuccess(null) rather than as a failure.
                listener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Terms> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void acceptTermsAndConditions(String networkEid, String version, final TermsListener listener, final ErrorListener errorListener) {
        service.acceptTermsOfService(networkEid, version).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Any delivered response clears the flag. apply() updates the in-memory
                // preferences at once and writes to disk in the background.
                sharedPreferences.edit().putBoolean(HAS_PENDING_TERMS_KEY, false).apply();
                listener.onSuccess(null);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void getPrivacyStatement(String networkEid, final PrivacyStatementListener listener, final ErrorListener errorListener) {
        service.getCurrentPrivacyStatement(networkEid).enqueue(new Callback<PrivacyStatement>() {
            @Override
            public void onResponse(Call<PrivacyStatement> call, Response<PrivacyStatement> response) {
                // The same pass-through as getTermsAndConditions: a missing body becomes
                // onSuccess(null).
                listener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<PrivacyStatement> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void acceptPrivacyStatement(String networkEid, String version, final PrivacyStatementListener listener, final ErrorListener errorListener) {
        service.acceptPrivacyStatement(networkEid, version).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Unlike accepting the terms, accepting the privacy statement changes no local
                // flag.
                listener.onSuccess(null);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void getLegalNotice(String networkEid, final LegalNoticeListener listener, final ErrorListener errorListener) {
        service.getCurrentLegalNotice(networkEid).enqueue(new Callback<LegalNotice>() {
            @Override
            public void onResponse(Call<LegalNotice> call, Response<LegalNotice> response) {
                // The same pass-through as the other document reads: a missing body becomes
                // onSuccess(null).
                listener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<LegalNotice> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }
}
