/*
 * Declares PKCS arcs and the identifiers beneath them as interface constants, which are implicitly
 * public, static and final. Most are built from a parent arc with branch, which appends a dot and
 * the suffix and revalidates the result, so a malformed suffix would throw
 * IllegalArgumentException while the interface initialises. Fields initialise in textual order, so
 * each branch must stay below its parent's declaration. Some constants share the same text and are
 * therefore equal under isEqualTo.
 */
package unnamed;

public interface PkcsObjectIdentifiers
{
    //
    // pkcs-1 OBJECT IDENTIFIER ::= { iso(1) member-body(2) us(840) rsadsi(113549) pkcs(1) 1 }
    //
    static final RelativeOid      pkcs1Arc = new RelativeOid("1.2.840.113549.1.1");

    /**
     * Resolves to 1.2.840.113549.1.1.1; each sibling below appends its own number in the same way,
     * so sha256WithRsaEncryption is 1.2.840.113549.1.1.11.
     */
    static final RelativeOid      rsaEncryption = pkcs1Arc.branch("1");

    /**
     * These four signature identifiers take consecutive sub-arcs 2 to 5 under the pkcs1 arc.
     */
    static final RelativeOid      md2WithRsaEncryption = pkcs1Arc.branch("2");
    static final RelativeOid      md4WithRsaEncryption = pkcs1Arc.branch("3");
    static final RelativeOid      md5WithRsaEncryption = pkcs1Arc.branch("4");
    static final RelativeOid      sha1WithRsaEncryption = pkcs1Arc.branch("5");

    /**
     * Resolves to 1.2.840.113549.1.1.6; the eight declarations after it continue consecutively up
     * to .14.
     */
    static final RelativeOid      srsaOaepEncryptionSet = pkcs1Arc.branch("6");
    static final RelativeOid      rsaesOaep = pkcs1Arc.branch("7");
    static final RelativeOid      mgf1 = pkcs1Arc.branch("8");
    static final RelativeOid      pSpecified = pkcs1Arc.branch("9");
    static final RelativeOid      rsassaPss = pkcs1Arc.branch("10");
    static final RelativeOid      sha256WithRsaEncryption = pkcs1Arc.branch("11");
    static final RelativeOid      sha384WithRsaEncryption = pkcs1Arc.branch("12");
    static final RelativeOid      sha512WithRsaEncryption = pkcs1Arc.branch("13");
    static final RelativeOid      sha224WithRsaEncryption = pkcs1Arc.branch("14");

    //
    // pkcs-3 OBJECT IDENTIFIER ::= {
    //
    //        iso(1) member-body(2) us(840) rsadsi(113549) 1 3 }
    //
    static final RelativeOid     pkcs3Arc = new RelativeOid("1.2.840.113549.1.3");

    /**
     * Resolves to 1.2.840.113549.1.3.1.
     */
    static final RelativeOid   dhKeyAgreement = pkcs3Arc.branch("1");

    //
    // pkcs-5 OBJECT IDENTIFIER ::= {
    //          iso(1) member-body(2) us(840) rsadsi(113549) pkcs(1) 5 }
    //
    static final RelativeOid pkcs5Arc = new RelativeOid("1.2.840.113549.1.5");

    /**
     * The declaration order does not follow the sub-arc numbers: Md2/Rc2 is .4 while Md5/Des is
     * .3, and pbes2 (.13) is declared before pbkdf2 (.12).
     */
    static final RelativeOid      pbeWithMd2AndDes = pkcs5Arc.branch("1");
    static final RelativeOid      pbeWithMd2AndRc2 = pkcs5Arc.branch("4");
    static final RelativeOid      pbeWithMd5AndDes = pkcs5Arc.branch("3");
    static final RelativeOid      pbeWithMd5AndRc2 = pkcs5Arc.branch("6");
    static final RelativeOid      pbeWithSha1AndDes = pkcs5Arc.branch("10");
    static final RelativeOid      pbeWithSha1AndRc2 = pkcs5Arc.branch("11");
    static final RelativeOid      pbes2 = pkcs5Arc.branch("13");
    static final RelativeOid      pbkdf2 = pkcs5Arc.branch("12");

    //
    // encryptionAlgorithm OBJECT IDENTIFIER ::= {
    //        iso(1) member-body(2) us(840) rsadsi(113549) 3 }
    //
    static final RelativeOid      encryptionAlgorithms = new RelativeOid("1.2.840.113549.3");

    /**
     * These resolve to 1.2.840.113549.3.7 and 1.2.840.113549.3.2, declared out of numeric order.
     */
    static final RelativeOid      desEde3Cbc = encryptionAlgorithms.branch("7");
    static final RelativeOid      rc2Cbc = encryptionAlgorithms.branch("2");

    //
    // object identifiers for digests
    //
    static final RelativeOid      digestAlgorithms = new RelativeOid("1.2.840.113549.2");

    //
    // md2 OBJECT IDENTIFIER ::=
    //   {iso(1) member-body(2) US(840) rsadsi(113549) digestAlgorithm(2) 2}
    //
    static final RelativeOid      md2 = digestAlgorithms.branch("2");

    //
    // md5 OBJECT IDENTIFIER ::=
    //   {iso(1) member-body(2) US(840) rsadsi(113549) digestAlgorithm(2) 5}
    //
    static final RelativeOid      md5 = digestAlgorithms.branch("5");

    /**
     * md4 is .4, between md2 and md5 in number, even though it is declared after md5.
     */
    static final RelativeOid      md4 = digestAlgorithms.branch("4");

    /**
     * sha1 resolves to 1.2.840.113549.2.7, and the four digests after it follow at .8 to .11.
     */
    static final RelativeOid      sha1 = digestAlgorithms.branch("7");
    static final RelativeOid      sha256 = digestAlgorithms.branch("8");
    static final RelativeOid      sha384 = digestAlgorithms.branch("9");
    static final RelativeOid      sha512Digest = digestAlgorithms.branch("10");
    static final RelativeOid      sha224Digest = digestAlgorithms.branch("11");

    //
    // pkcs-7 OBJECT IDENTIFIER ::= {iso(1) member-body(2) us(840)
    //                                  rsadsi(113549) pkcs(1) 7 }
    //

    static final RelativeOid      data = new RelativeOid("1.2.840.113549.1.7.1");
    /**
     * These content types are written out in full rather than branched from a shared arc; all of
     * them sit under 1.2.840.113549.1.7.
     */
    static final RelativeOid      signedData = new RelativeOid("1.2.840.113549.1.7.2");
    static final RelativeOid      envelopedData = new RelativeOid("1.2.840.113549.1.7.3");
    static final RelativeOid      signedAndEnvelopedData = new RelativeOid("1.2.840.113549.1.7.4");
    static final RelativeOid      digestedData = new RelativeOid("1.2.840.113549.1.7.5");
    static final RelativeOid      encryptedData = new RelativeOid("1.2.840.113549.1.7.6");

    //
    // pkcs-9 OBJECT IDENTIFIER ::= {iso(1) member-body(2) us(840)
    //                                  rsadsi(113549) pkcs(1) 9 }
    //
    static final RelativeOid      pkcs9 = new RelativeOid("1.2.840.113549.1.9");

    /**
     * pkcs9 children resolve to 1.2.840.113549.1.9.N; the numbers 10 to 12 and 16 to 19 are not
     * declared here as single-number children.
     */
    static final RelativeOid      emailAddress = pkcs9.branch("1");
    static final RelativeOid      unstructuredName = pkcs9.branch("2");
    static final RelativeOid      contentType = pkcs9.branch("3");
    static final RelativeOid      messageDigest = pkcs9.branch("4");
    static final RelativeOid      signingTime = pkcs9.branch("5");
    static final RelativeOid      countersignature = pkcs9.branch("6");
    static final RelativeOid      challengePassword = pkcs9.branch("7");
    static final RelativeOid      unstructuredAddress = pkcs9.branch("8");
    static final RelativeOid      extendedCertificateAttributes = pkcs9.branch("9");
    static final RelativeOid      signingDescription = pkcs9.branch("13");
    static final RelativeOid      extensionRequest = pkcs9.branch("14");
    static final RelativeOid      smimeCapabilities = pkcs9.branch("15");
    static final RelativeOid      friendlyName = pkcs9.branch("20");
    static final RelativeOid      localKeyId = pkcs9.branch("21");
    /**
     * The two-level suffix gives 1.2.840.113549.1.9.22.1, the same text as x509CertType below, so
     * the two compare equal while being separate objects.
     */
    static final RelativeOid      x509CertificateAlt = pkcs9.branch("22.1");

    /**
     * certTypes and crlTypes serve as intermediate arcs; for example, x509Crl resolves to
     * 1.2.840.113549.1.9.23.1.
     */
    static final RelativeOid      certTypes = pkcs9.branch("22");
    static final RelativeOid      x509CertType = certTypes.branch("1");
    static final RelativeOid      sdsiCertificate = certTypes.branch("2");
    static final RelativeOid      crlTypes = pkcs9.branch("23");
    static final RelativeOid      x509Crl = crlTypes.branch("1");

    /**
     * Resolves to 1.2.840.113549.1.9.16.3.9, under the same 16.3 path as the two wrap identifiers
     * at the end of this interface.
     */
    static final RelativeOid      signingCertificate = pkcs9.branch("16.3.9");

    //
    // SMIME capability sub oids.
    //
    static final RelativeOid      preferSignedData = pkcs9.branch("15.1");
    /**
     * These are sub-arcs of pkcs9 .15, the same arc as smimeCapabilities; for example, this one is
     * 1.2.840.113549.1.9.15.2.
     */
    static final RelativeOid      canNotDecryptAny = pkcs9.branch("15.2");
    static final RelativeOid      sMimeCapabilitiesVersions = pkcs9.branch("15.3");

    //
    // id-ct OBJECT IDENTIFIER ::= { iso(1) member-body(2) us(840)
    //                                  rsadsi(113549) pkcs(1) pkcs9(9) smime(16) 1 }
    //
    static final RelativeOid      id_ct = new RelativeOid("1.2.840.113549.1.9.16.1");

    /**
     * id_ct children resolve to 1.2.840.113549.1.9.16.1.N; for example, id_ct_TSTInfo is
     * 1.2.840.113549.1.9.16.1.4.
     */
    static final RelativeOid      id_ct_authData = id_ct.branch("2");
    static final RelativeOid      id_ct_TSTInfo = id_ct.branch("4");
    static final RelativeOid      id_ct_compressedData = id_ct.branch("9");
    static final RelativeOid      id_ct_authEnvelopedData = id_ct.branch("23");
    static final RelativeOid      id_ct_timestampedData = id_ct.branch("31");

    //
    // id-cti OBJECT IDENTIFIER ::= {iso(1) member-body(2) us(840) rsadsi(113549)
    //     pkcs(1) pkcs9(9) smime(16) 6}
    //
    static final RelativeOid      id_cti = new RelativeOid("1.2.840.113549.1.9.16.6");

    /**
     * Six consecutive identifiers, .1 to .6, under 1.2.840.113549.1.9.16.6.
     */
    static final RelativeOid      id_cti_ets_proofOfOrigin = id_cti.branch("1");
    static final RelativeOid      id_cti_ets_proofOfReceipt = id_cti.branch("2");
    static final RelativeOid      id_cti_ets_proofOfDelivery = id_cti.branch("3");
    static final RelativeOid      id_cti_ets_proofOfSender = id_cti.branch("4");
    static final RelativeOid      id_cti_ets_proofOfApproval = id_cti.branch("5");
    static final RelativeOid      id_cti_ets_proofOfCreation = id_cti.branch("6");

    //
    // id-aa OBJECT IDENTIFIER ::= {iso(1) member-body(2) us(840)
    //                                  rsadsi(113549) pkcs(1) pkcs9(9) smime(16) attributes(2)}
    //
    static final RelativeOid      id_aa = new RelativeOid("1.2.840.113549.1.9.16.2");

    /**
     * id_aa children resolve to 1.2.840.113549.1.9.16.2.N, so receiptRequest is
     * 1.2.840.113549.1.9.16.2.1.
     */
    static final RelativeOid      id_aa_receiptRequest = id_aa.branch("1");
    static final RelativeOid      id_aa_contentHint = id_aa.branch("4");
    static final RelativeOid      id_aa_msgSigDigest = id_aa.branch("5");
    static final RelativeOid      id_aa_contentReference = id_aa.branch("10");
    static final RelativeOid      id_aa_encrypKeyPref = id_aa.branch("11");

    /*
     * id-aa-signingCertificate OBJECT IDENTIFIER ::= { iso(1)
     *       member-body(2) us(840) rsadsi(113549) pkcs(1) pkcs9(9)
     *       smime(16) id-aa(2) 12 }
     *
     * id-aa-signingCertificateV2 OBJECT IDENTIFIER ::= { iso(1)
     *       member-body(2) us(840) rsadsi(113549) pkcs(1) pkcs9(9)
     *       smime(16) id-aa(2) 47 }
     */
    static final RelativeOid      id_aa_signingCertificate = id_aa.branch("12");
    /**
     * Resolves to 1.2.840.113549.1.9.16.2.47.
     */
    static final RelativeOid      id_aa_signingCertificateV2 = id_aa.branch("47");

    static final RelativeOid      id_aa_contentIdentifier = id_aa.branch("7");
    /**
     * From here through archiveTimestamp the sub-arcs run consecutively from .14 to .27; only
     * contentIdentifier above sits apart, at .7.
     */
    static final RelativeOid      id_aa_signatureTimeStampToken = id_aa.branch("14");
    static final RelativeOid      id_aa_ets_sigPolicyId = id_aa.branch("15");
    static final RelativeOid      id_aa_ets_commitmentType = id_aa.branch("16");
    static final RelativeOid      id_aa_ets_signerLocation = id_aa.branch("17");
    static final RelativeOid      id_aa_ets_signerAttr = id_aa.branch("18");
    static final RelativeOid      id_aa_ets_otherSigCert = id_aa.branch("19");
    static final RelativeOid      id_aa_ets_contentTimestamp = id_aa.branch("20");
    static final RelativeOid      id_aa_ets_certificateRefs = id_aa.branch("21");
    static final RelativeOid      id_aa_ets_revocationRefs = id_aa.branch("22");
    static final RelativeOid      id_aa_ets_certValues = id_aa.branch("23");
    static final RelativeOid      id_aa_ets_revocationValues = id_aa.branch("24");
    static final RelativeOid      id_aa_ets_escTimeStamp = id_aa.branch("25");
    static final RelativeOid      id_aa_ets_certCrlTimestamp = id_aa.branch("26");
    static final RelativeOid      id_aa_ets_archiveTimestamp = id_aa.branch("27");

    /**
     * These four are aliases of the ets constants above, not new objects, so equals returns true
     * on the identity check without comparing text.
     */
    static final RelativeOid      id_aa_sigPolicyId = id_aa_ets_sigPolicyId;
    static final RelativeOid      id_aa_commitmentType = id_aa_ets_commitmentType;
    static final RelativeOid      id_aa_signerLocation = id_aa_ets_signerLocation;
    static final RelativeOid      id_aa_otherSigCert = id_aa_ets_otherSigCert;

    //
    // sig-policy-qualifiers OBJECT IDENTIFIER ::= { iso(1)
    //              member-body(2) us(840) rsadsi(113549) pkcs(1) pkcs-9(9)
    //              smime(16) id-spq(5) }
    //
    static final RelativeOid      id_spq_ets_uri = new RelativeOid("1.2.840.113549.1.9.16.5.1");
    /**
     * Written out in full under 1.2.840.113549.1.9.16.5, with no shared arc constant.
     */
    static final RelativeOid      id_spq_ets_unotice = new RelativeOid("1.2.840.113549.1.9.16.5.2");

    //
    // pkcs-12 OBJECT IDENTIFIER ::= {iso(1) member-body(2) us(840)
    //                                  rsadsi(113549) pkcs(1) 12 }
    //
    static final RelativeOid      pkcs12Arc = new RelativeOid("1.2.840.113549.1.12");

    /**
     * The two-level suffix gives 1.2.840.113549.1.12.10.1; the six bag types below are .1 to .6
     * under it.
     */
    static final RelativeOid      bagTypes = pkcs12Arc.branch("10.1");

    static final RelativeOid      keyBag = bagTypes.branch("1");
    static final RelativeOid      pkcs8ShroudedKeyBag = bagTypes.branch("2");
    static final RelativeOid      certBag = bagTypes.branch("3");
    static final RelativeOid      crlBag = bagTypes.branch("4");
    static final RelativeOid      secretBag = bagTypes.branch("5");
    static final RelativeOid      safeContentsBag = bagTypes.branch("6");

    /**
     * Resolves to 1.2.840.113549.1.12.1, which is the parent of the six identifiers that follow.
     */
    static final RelativeOid      pkcs12PbeIds = pkcs12Arc.branch("1");

    static final RelativeOid      pbeWithShaAnd128BitRc4 = pkcs12PbeIds.branch("1");
    static final RelativeOid      pbeWithShaAnd40BitRc4 = pkcs12PbeIds.branch("2");
    static final RelativeOid      pbeWithShaAnd3KeyTripleDesCbc = pkcs12PbeIds.branch("3");
    static final RelativeOid      pbeWithShaAnd2KeyTripleDesCbc = pkcs12PbeIds.branch("4");
    static final RelativeOid      pbeWithShaAnd128BitRc2Cbc = pkcs12PbeIds.branch("5");
    /**
     * The alias declared next builds a separate object with the same text,
     * 1.2.840.113549.1.12.1.6, so the two are equal but not identical.
     */
    static final RelativeOid      pbeWithShaAnd40BitRc2Cbc = pkcs12PbeIds.branch("6");
    // same arc as pbeWithShaAnd40BitRc2Cbc
    static final RelativeOid      pbeWithShaAnd40BitRc2CbcAlias = pkcs12PbeIds.branch("6");

    /**
     * Both are written out in full under 1.2.840.113549.1.9.16.3, ending in .6 and .7.
     */
    static final RelativeOid      id_alg_CMS3DESwrap = new RelativeOid("1.2.840.113549.1.9.16.3.6");
    static final RelativeOid      id_alg_CMSRC2wrap = new RelativeOid("1.2.840.113549.1.9.16.3.7");
}
