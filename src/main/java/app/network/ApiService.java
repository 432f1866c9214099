package app.network;

import dream11.guru.tech.model.ResponseModel;

import h.b_2;
import h.j0.d_2;
import h.j0.l;

public interface ApiService {

    /**
     * Each endpoint sends its single argument under the key "details" and yields a ResponseModel.
     */
    @d_2
    @l("GetMatchDetails")
    b_2<ResponseModel> getMatchDetails(@h.j0.b_2("details") String details);

    @d_2
    @l("FantasyAppList")
    b_2<ResponseModel> getFantasyAppList(@h.j0.b_2("details") String details);

    @d_2
    @l("HomeData")
    b_2<ResponseModel> getHomeData(@h.j0.b_2("details") String details);

    @d_2
    @l("getNewsList")
    b_2<ResponseModel> getNewsList(@h.j0.b_2("details") String details);
}
